/*
 * Makes the user agree to the user agreement and the privacy policy before the app goes on. If a
 * consent flag is already stored, initView skips straight ahead. Otherwise it builds the notice
 * text with two tappable links. onClick handles the checkbox, the confirm and cancel buttons, and
 * the same two links shown as separate views. Confirming needs the box ticked; it then stores the
 * flag, runs the application's post-consent setup and calls goOn, which picks the next route by
 * login state.
 */
package com.bellerio.nsevidence.activity

import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.common.BaseApplication
import com.bellerio.common.base.BaseActivity
import com.bellerio.common.utils.helper.AccountHelper
import com.bellerio.common.utils.helper.SpHelper
import com.bellerio.nsevidence.R
import com.bellerio.nsevidence.databinding.ActivityLaunchBinding
import router.RouteNavigator

@Route(path = "/app/LaunchActivity")
class LaunchActivity : BaseActivity<ActivityLaunchBinding>(), View.OnClickListener {
    /**
     * Tracks whether the agreement box is ticked. It starts false each time this screen is
     * created, and only taps on ll_select flip it.
     */
    private var select = false

    override fun initView() {
        super.initView()
        // Consent given at an earlier launch: go on as 确认 does, without asking again.
        if (SpHelper.getBoolean("keyInitial")) {
            goOn()
            // Returning here skips building the notice when the screen is already moving on.
            return
        }
        statusBar().setDark(true)
        // The link spans use fixed offsets. With a two-character app name, 4 + 2 + 21 puts 《 at
        // index 27, so 27–33 covers 《用户协议》 and 34–40 covers 《隐私政策》. An app name of a different
        // length shifts both ranges.
        val spannableString = SpannableString("感谢您对" + getString(R.string.app_name) + "APP的信赖，在使用前，请您务必阅读并同意《用户协议》和《隐私政策》，我们将按照政策和协议内容为您提供服务。您在使用我们的产品时，我们可能会收集和使用您的相关信息。您可以在系统设置中关闭授权，但会影响部分功能的使用：")
        // 《用户协议》
        spannableString.setSpan(object : ClickableSpan() {
            // Colours the link and removes the default underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(baseContext, R.color.blue_3d81f2)
                ds.isUnderlineText = false
            }

            // Opens the address held in the string resource with whatever app handles ACTION_VIEW.
            override fun onClick(widget: View) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.label_platform_protocol))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }, 27, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 《隐私政策》
        spannableString.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(baseContext, R.color.blue_3d81f2)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.label_privacy_policy))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }, 34, 40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvTips.text = spannableString
        // Without this movement method the spans are drawn but do not receive taps.
        binding.tvTips.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_sure -> {
                if (!select) {
                    showToast("请先确认已阅读用户协议")
                    return
                }
                // The flag is stored first, so the next launch takes the early path in initView.
                SpHelper.put("keyInitial", true)
                // instance is nullable. When it is null the setup is skipped, but navigation still
                // happens.
                BaseApplication.instance?.initAfterConsent()
                goOn()
            }

            R.id.btn_cancel -> {
                // No consent is stored, so the notice appears again on the next launch.
                finish()
            }

            R.id.tv_privacy_policy -> {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.label_privacy_policy))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }

            R.id.tv_platform_protocol -> {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.label_platform_protocol))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }

            R.id.ll_select -> {
                select = !select
                binding.ivSelect.setImageResource(if (select) R.mipmap.ic_check_fill else R.mipmap.ic_check_unfill)
            }

            else -> {}
        }
    }

    private fun goOn() {
        // Logged-in users go to /app/MainActivity and everyone else to /app/StartActivity.
        RouteNavigator.navigate(this, if (AccountHelper.isLoggedIn()) "/app/MainActivity" else "/app/StartActivity").finish()
    }

    override fun initListener() {
        super.initListener()
        // Registers this activity for the five views that onClick tells apart by id.
        setOnClickListeners(this, binding.btnSure, binding.btnCancel, binding.tvPrivacyPolicy, binding.tvPlatformProtocol, binding.llSelect)
    }
}
