/*
 * Home screen that shows a real-name verification banner and gates four capture features.
 * AccountHelper's user status picks the banner text and where a tap on it leads. openFunction
 * checks, in order, that the user id is set, the latest version is known, the status is "3" and
 * the points are at least 5. Only then does it request all permissions and route by page type. The
 * bus subscriber in initListener reruns showAuthStatus on the same user-info action that
 * openFunction posts when the user id is missing.
 */
package com.bellerio.home.fragment

import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import app.config.AppConfig
import app.permission.request.PermissionCallback
import app.permission.request.PermissionRequest
import app.home.presenter.CheckVersionPresenter
import com.bellerio.common.base.BaseFragment
import com.bellerio.common.base.page.PageParams
import com.bellerio.common.bus.RxBus
import com.bellerio.common.bus.RxEvent
import com.bellerio.common.utils.helper.AccountHelper
import com.bellerio.home.R
import com.bellerio.home.databinding.FragmentHomeBinding
import io.reactivex.rxjava3.functions.Consumer
import java.math.BigDecimal

class HomeFragment : BaseFragment<FragmentHomeBinding>(), View.OnClickListener {

    /**
     * Created on first use and shared by the initial version check in initData and the retry in
     * openFunction.
     */
    private val presenter by lazy { createPresenter(CheckVersionPresenter::class.java) }

    /**
     * Status "3" hides the banner, while "1", "2" and "4" show it with their own message. Any
     * other value leaves the banner and its text unchanged.
     */
    private fun showAuthStatus() {
        when (AccountHelper.getUserStatus()) {
            "1" -> {
                showViews(binding.llAuthentication)
                @Suppress("SetTextI18n")
                binding.tvStatusContent.text = "请您完成实名认证后再使用功能!"
            }
            "2" -> {
                showViews(binding.llAuthentication)
                @Suppress("SetTextI18n")
                binding.tvStatusContent.text = "实名认证已提交，审核将在1-3个工作日内完成"
            }
            "3" -> {
                hideViews(binding.llAuthentication)
            }
            "4" -> {
                showViews(binding.llAuthentication)
                @Suppress("SetTextI18n")
                binding.tvStatusContent.text = "实名认证失败，去重新认证"
            }
        }
    }

    private fun openFunction(view: View, pageType: Int) {
        throttle(1000, view)
        //判断基础信息
        if (TextUtils.isEmpty(AccountHelper.getUserId())) {
            showToast("正在加载,请稍后再试...")
            // This is the action the subscriber in initListener handles, so the banner is redrawn
            // when the event arrives. The tap itself ends here and must be repeated.
            RxBus.getInstance().post(RxEvent("com.bellerio.nsevidence.APP_USER_INFO_UPDATE"))
            return
        }
        //判断版本
        if (TextUtils.isEmpty(AppConfig.latestVersion)) {
            showToast("正在加载,请稍后再试...")
            // Starts another version check and stops, so the user taps again once
            // AppConfig.latestVersion is filled.
            presenter.checkVersion()
            return
        }
        //判断账户状态
        if ("3" != AccountHelper.getUserStatus()) {
            showToast("用户未实名，不允许其他操作")
            return
        }
        //判断积分是否合法
        if (BigDecimal(AccountHelper.getPoints()).toDouble() < 5) {
            showToast("积分不足")
            return
        }
        PermissionRequest.newInstance(contextRef().get())
            .withCallback(object : PermissionCallback {
                override fun onResult(granted: Boolean) {
                    // A denied request does nothing further, with no toast and no navigation.
                    if (granted) {
                        when (pageType) {
                            0 -> navigate("/home/ShotActivity")
                            // The requestId values do not follow pageType order: 1 sends "3", 2
                            // sends "2" and 3 sends "4".
                            1 -> navigate("/home/TipsActivity", PageParams().append("requestId", "3"))
                            2 -> navigate("/home/TipsActivity", PageParams().append("requestId", "2"))
                            3 -> navigate("/home/TipsActivity", PageParams().append("requestId", "4"))
                        }
                    }
                }
            })
            .requestAll()
    }

    override fun initView() {
        super.initView()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 up, the placeholder view is resized to the status-bar height at full
            // width. Older versions keep the layout's own size.
            binding.viewStatus.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppConfig.statusBarHeight)
        }
        showAuthStatus()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ll_authentication -> {
                val authType = AccountHelper.getStatus()
                // Status "2" opens the person page when authType is "1" and the company page
                // otherwise. For "1" and "4", authType "0", "1" and any other value lead to
                // identify, person select and company submit. Status "3" or any other value
                // ignores the tap.
                when (AccountHelper.getUserStatus()) {
                    "2" -> {
                        if ("1" != authType) {
                            navigate("/account/CompanyActivity")
                        } else {
                            navigate("/account/PersonActivity")
                        }
                    }
                    "1", "4" -> {
                        when (authType) {
                            "0" -> navigate("/account/IdentifyActivity")
                            "1" -> navigate("/account/PersonSelectActivity")
                            else -> navigate("/account/CompanySubmitActivity")
                        }
                    }
                }
            }
            R.id.tv_shot -> {
                // view is non-null here because its id matched a resource id in this when.
                openFunction(view!!, 0)
            }
            R.id.tv_video_tape -> {
                openFunction(view!!, 1)
            }
            R.id.tv_record -> {
                openFunction(view!!, 2)
            }
            R.id.tv_screen -> {
                openFunction(view!!, 3)
            }
            R.id.tv_feedback -> {
                navigate("/home/FeedBackActivity")
            }
        }
    }

    override fun initData() {
        super.initData()
        // First version check; openFunction repeats it whenever latestVersion is still empty.
        presenter.checkVersion()
    }

    override fun initListener() {
        super.initListener()
        setOnClickListeners(this, binding.llAuthentication, binding.tvShot, binding.tvVideoTape, binding.tvRecord, binding.tvScreen, binding.tvFeedback)
        addDisposable(RxBus.getInstance().subscribe(Consumer<RxEvent> {
            // Only the user-info update action is handled, and every other bus event is ignored.
            when (it.action) {
                "com.bellerio.nsevidence.APP_USER_INFO_UPDATE" -> {
                    showAuthStatus()
                }
            }
        }))
    }
}
