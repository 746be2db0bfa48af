/*
 * Shows the signed-in user's account page: points, phone, avatar, display name and verification
 * badge, plus entries that route to verification, orders, funds, about and sign-out. Data flows
 * one way: presenter.loadUserInfo is triggered by pull-to-refresh, by initData and by RxBus
 * events; refreshUserInfo then redraws from the copy held by AccountHelper. Click routing reads
 * AccountHelper's status and userStatus fresh on each tap, so it follows the stored account even
 * if the screen has not been redrawn yet.
 */
package com.bellerio.account.fragment

import android.annotation.SuppressLint
import android.os.Build
import android.text.TextUtils
import android.view.View
import com.bellerio.account.R
import com.bellerio.account.databinding.FragmentAccountBinding
import account.presenter.UserPresenter
import app.evidence.account.presenter.contract.UserContract
import app.config.AppConfig
import app.dialog.ActionDialog
import app.dialog.listener.DialogActionListener
import com.bellerio.common.widget.refresh.layout.listener.OnRefreshListener
import com.bellerio.common.base.BaseFragment
import com.bellerio.common.bus.RxBus
import com.bellerio.common.bus.RxEvent
import com.bellerio.common.utils.helper.AccountHelper
import io.reactivex.rxjava3.functions.Consumer
import java.text.DecimalFormat

@SuppressLint("SetTextI18n")
class AccountFragment : BaseFragment<FragmentAccountBinding>(),
    View.OnClickListener, OnRefreshListener, UserContract.View {

    /**
     * Created lazily on first use, which is normally the onRefresh call made from initData.
     */
    private val presenter: UserPresenter by lazy { createPresenter(UserPresenter::class.java) }

    /**
     * Reads the cached user rather than a presenter result, so it shows whatever AccountHelper
     * last stored.
     */
    private fun showUserInfo() {
        val model=AccountHelper.getUserInfo()
        // With no stored user the previous screen contents are left as they are.
        model?:return

        // Empty or null points show "0". Other values are parsed as a double and trimmed to at
        // most two decimals, so "12.50" shows "12.5" and "3.456" shows "3.46".
        binding.tvIntegral.text=if (TextUtils.isEmpty(model.points)) "0"
        else DecimalFormat("0.##").format(model.points?.toDouble()?:0)

        binding.tvUserMobile.text=model.contactPhone

        // Any userStatus outside "1" to "4" leaves name, badge and avatar unchanged. Cases "1" to
        // "4" expect status to be set. Verified and pending users show contactName when status
        // contains "1", otherwise company; unverified and failed users get a fixed label and a
        // visible verify button.
        when(model.userStatus){
            "1"->//未认证
                showUserStatus(model.status!!,"取证用户","未认证",
                    R.drawable.shape_blue_btn4,View.VISIBLE,
                    R.color.white)
            "2"->//认证中
                showUserStatus(model.status!!,
                    (if (model.status!!.contains("1"))model.contactName else model.company)!!,
                    "认证中", R.drawable.shape_blue_btn4,
                    View.GONE, R.color.white)
            "3"->//已认证
                showUserStatus(model.status!!,
                    (if (model.status!!.contains("1"))model.contactName else model.company)!!,
                    "已认证", R.drawable.shape_yellow_btn,
                    View.GONE, R.color.yellow_f0c52b)
            "4"->//未通过
                showUserStatus(model.status!!,"取证用户",
                    "认证失败",R.drawable.shape_blue_btn4,
                    View.VISIBLE,R.color.white)
        }
    }

    /**
     * Avatar depends on status alone: "0" gives the default avatar, "1" the personal one, and any
     * other value the company one. The remaining arguments style the badge text, background,
     * colour and the verify button's visibility.
     */
    private fun showUserStatus(status:String,userName:String,userStatus:String,bgRes:Int,visible:Int,color:Int){
        binding.ivAvatar.setImageResource(when(status){
            "0"->R.mipmap.ic_avator
            "1"->R.mipmap.ic_personal
            else->R.mipmap.ic_company
        })

        binding.tvUserName.text=userName
        binding.tvUserState.text=userStatus
        binding.tvUserState.setBackgroundResource(bgRes)
        binding.tvUserState.setTextColor(resources.getColor(color))
        binding.tvAuthentication.visibility=visible
    }

    override fun initView() {
        super.initView()
        // On API 23 and above the root is padded by the status bar height so the content starts
        // below it.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            binding.root.setPadding(0, AppConfig.statusBarHeight, 0, 0)
        }
        binding.tvVersionName.text="V"+AppConfig.versionName
    }

    /**
     * Contract callback; it redraws from AccountHelper instead of taking the user as a parameter.
     */
    override fun refreshUserInfo() { showUserInfo() }

    override fun onRefresh() {
        // The refresh indicator is closed at once, without waiting for the load to finish.
        binding.xRefresh.finishRefresh()
        presenter.loadUserInfo()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_recharge -> {//充值
                // Recharge is allowed only when userStatus is not "1", "2" or "4"; that path asks
                // the presenter to check for an unfinished order first. Unverified or failed users
                // go to the verification entry chosen by status. Pending users go to the detail
                // page of their submission, which is the personal one when status is "1" and the
                // company one otherwise.
                val status=AccountHelper.getStatus()
                val userStatus = AccountHelper.getUserStatus()
                when (userStatus) {
                    "1"->{
                        showToast("请先进行实名认证")
                        when(status){
                            "0"->navigate("/account/IdentifyActivity")
                            "1"->navigate("/account/PersonSelectActivity")
                            else->navigate("/account/CompanySubmitActivity")
                        }
                    }
                    "2"->{
                        showToast("请先进行实名认证")
                        when(status){
                            "1"->navigate("/account/PersonActivity")
                            else->navigate("/account/CompanyActivity")
                        }
                    }
                    "4"->{
                        showToast("请先进行实名认证")
                        when(status){
                            "0"->navigate("/account/IdentifyActivity")
                            "1"->navigate("/account/PersonSelectActivity")
                            else->navigate("/account/CompanySubmitActivity")
                        }
                    }
                    else->{
                        presenter.checkUnfinishedOrder()
                    }
                }
            }
            R.id.tv_authentication -> {//实名认证
                // Always opens a verification entry picked by status, whatever the userStatus.
                val status=AccountHelper.getStatus()
                when(status){
                    "0"->navigate("/account/IdentifyActivity")
                    "1"->navigate("/account/PersonSelectActivity")
                    else->navigate("/account/CompanySubmitActivity")
                }
            }
            R.id.rl_information -> {//个人信息
                val status=AccountHelper.getStatus()
                val userStatus = AccountHelper.getUserStatus()
                // Unverified and failed users are sent to verification. Every other state opens
                // the personal or company profile.
                when(userStatus){
                    "1"->{
                        when(status){
                            "0"->navigate("/account/IdentifyActivity")
                            "1"->navigate("/account/PersonSelectActivity")
                            else->navigate("/account/CompanySubmitActivity")
                        }
                    }
                    "4"->{
                        when(status){
                            "0"->navigate("/account/IdentifyActivity")
                            "1"->navigate("/account/PersonSelectActivity")
                            else->navigate("/account/CompanySubmitActivity")
                        }
                    }
                    else->{
                        when(status){
                            "1"->navigate("/account/PersonActivity")
                            else->navigate("/account/CompanyActivity")
                        }
                    }
                }
            }
            R.id.rl_order -> {//我的订单
                val status = AccountHelper.getStatus()
                val userStatus = AccountHelper.getUserStatus()
                // Only userStatus "3" or an unlisted value reaches the order list. "2" and "4" get
                // a toast instead of navigation.
                when(userStatus){
                    "1"->{
                        when(status){
                            "0"->navigate("/account/IdentifyActivity")
                            "1"->navigate("/account/PersonSelectActivity")
                            else->navigate("/account/CompanySubmitActivity")
                        }
                    }
                    "2"->showToast("实名认证通过后才能查看订单")
                    "4"->showToast("实名认证通过后才能查看订单")
                    else->navigate("/account/OrderActivity")
                }
            }
            R.id.rl_money -> {//资金明细
                navigate("/account/MoneyActivity")
            }
            R.id.rl_about_us -> {//关于我们
                navigate("/account/AboutUsActivity")
            }
            R.id.rl_sign_out -> {//退出登录
                ActionDialog.create(contextRef().get())
                    .setTextsWithCancel("退出登录", "是否确认退出登录？", "退出", "取消")
                    .setListener(object : DialogActionListener {
                        override fun onConfirm() {
                            showToast("成功退出")
                            // The toast is shown before logout; what logout clears is left to
                            // AccountHelper.
                            AccountHelper.logout()
                        }
                        override fun onCancel(){}
                    }).show()
            }
        }
    }

    override fun initData() {
        super.initData()
        // Reusing onRefresh means the first load follows the same path as pull-to-refresh.
        onRefresh()
    }

    override fun initListener() {
        super.initListener()
        binding.xRefresh.setOnRefreshListener(this)
        setOnClickListeners(this,binding.tvRecharge,binding.tvAuthentication,binding.rlInformation,binding.rlOrder,
            binding.rlMoney,binding.rlAboutUs,binding.rlSignOut)
        // The subscription is passed to addDisposable rather than kept in a field.
        addDisposable(RxBus.getInstance().subscribe(Consumer<RxEvent> {
            when(it.action){
                "com.bellerio.nsevidence.APP_USER_POINTS_UPDATE"->{//刷新用户积分
                    presenter.loadUserInfo()
                }
                "com.bellerio.nsevidence.APP_USER_INFO_UPDATE"->{//刷新用户信息
                    // Info updates reload only when getBooleanExtra(true) returns true. Points
                    // updates always reload.
                    if(it.getBooleanExtra(true)){
                        presenter.loadUserInfo()
                    }
                }
            }
        }))
    }
}
