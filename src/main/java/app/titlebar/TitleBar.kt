/*
 * Drives a title bar laid out in a ViewTitleBarBinding and keeps a StatusBarBuilder in step with
 * it. Every method changes the bound views, the status bar builder, or both, then returns the same
 * instance so that calls can be chained. The activity is held only weakly. Back clicks finish it
 * only if it is still alive. The builder setup and the color lookups use !!, so they expect it to
 * be alive. The builder is given white first, and later color, dark or transparent calls override
 * that setting in call order.
 */
package app.titlebar

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.bellerio.common.R
import app.config.AppConfig
import com.bellerio.common.databinding.ViewTitleBarBinding
import java.lang.ref.WeakReference

@SuppressLint("InflateParams")
public class TitleBar(activity: Activity, private val binding: ViewTitleBarBinding) {
    
    /**
     * A WeakReference does not keep the activity from being collected, so every use below must
     * cope with get() returning null.
     */
    private val weakActivity: WeakReference<Activity> = WeakReference(activity)

    
    // 状态栏管理对象
    private val statusBarBuilder = StatusBarBuilder(weakActivity.get()!!).apply {
        // 初始化默认状态栏为白色
        setColor(ContextCompat.getColor(weakActivity.get()!!, R.color.white))
    }
    
    
    /**
     * 显示返回按钮
     */
    fun showBackButton(): TitleBar {
        binding.llMainLeft.visibility = View.VISIBLE
        // Both the container and the label finish the activity. If the activity has been
        // collected, the safe call turns a tap into a no-op.
        binding.llMainLeft.setOnClickListener { 
            weakActivity.get()?.finish() 
        }
        binding.tvMainLeft.setOnClickListener { 
            weakActivity.get()?.finish() 
        }
        return this
    }
    
    /**
     * 完成标题栏：显示返回按钮
     */
    fun build(): TitleBar = showBackButton()

    /**
     * 隐藏返回按钮
     */
    fun hideBackButton(): TitleBar {
        binding.llMainLeft.visibility = View.GONE
        binding.llMainLeft.setOnClickListener(null)
        return this
    }
    
    /**
     * 隐藏标题栏
     */
    fun hideBar(): TitleBar {
        // Passes true, so hiding the bar also asks for a dark status bar. hideBarKeepStatusBar
        // passes false instead.
        hideBarWithStatus(true)
        return this
    }
    
    /**
     * 隐藏标题栏，并设置状态栏是否为深色
     */
    fun hideBarWithStatus(isDark: Boolean): TitleBar {
        // The bottom line is a separate view from rlMain, so it is hidden explicitly.
        binding.rlMain.visibility = View.GONE
        binding.vMainLine.visibility = View.GONE
        statusBarBuilder.setDark(isDark)
        return this
    }
    
    /**
     * 设置左侧图片和文字
     */
    fun setLeftImageText(resId: Int, text: String): TitleBar {
        binding.tvMainLeft.visibility = View.VISIBLE
        binding.ivMainLeft.visibility = View.VISIBLE
        binding.ivMainLeft.setImageResource(resId)
        binding.tvMainLeft.text = text
        return this
    }
    
    /**
     * 设置左侧图标
     */
    fun setLeftIcon(resId: Int): TitleBar {
        binding.tvMainLeft.visibility = View.GONE
        binding.ivMainLeft.visibility = View.VISIBLE
        binding.ivMainLeft.setImageResource(resId)
        return this
    }
    
    /**
     * 设置左侧点击事件
     */
    fun setLeftClickListener(onClick: View.OnClickListener): TitleBar {
        // Replaces only the container's listener. Any finish listener that showBackButton put on
        // tvMainLeft stays attached.
        binding.llMainLeft.visibility = View.VISIBLE
        binding.llMainLeft.setOnClickListener(onClick)
        return this
    }
    
    /**
     * 设置左侧文字
     */
    fun setLeftText(text: String): TitleBar {
        binding.tvMainLeft.visibility = View.VISIBLE
        binding.ivMainLeft.visibility = View.GONE
        binding.tvMainLeft.text = text
        return this
    }
    
    /**
     * 设置左侧文字颜色
     */
    fun setLeftTextColor(color: Int): TitleBar {
        binding.tvMainLeft.setTextColor(color)
        return this
    }
    
    /**
     * 设置右侧图片和文字
     */
    fun setRightImageText(resId: Int, text: String): TitleBar {
        binding.tvMainRight.visibility = View.VISIBLE
        binding.ivMainRight.visibility = View.VISIBLE
        binding.ivMainRight.setImageResource(resId)
        binding.tvMainRight.text = text
        return this
    }
    
    /**
     * 设置右侧图标
     */
    fun setRightIcon(resId: Int): TitleBar {
        binding.tvMainRight.visibility = View.GONE
        binding.ivMainRight.visibility = View.VISIBLE
        binding.ivMainRight.setImageResource(resId)
        return this
    }
    
    /**
     * 设置右侧点击事件
     */
    fun setRightClickListener(onClick: View.OnClickListener): TitleBar {
        binding.llMainRight.visibility = View.VISIBLE
        binding.llMainRight.setOnClickListener(onClick)
        return this
    }
    
    /**
     * 设置右侧文字
     */
    fun setRightText(text: String): TitleBar {
        binding.tvMainRight.visibility = View.VISIBLE
        binding.ivMainRight.visibility = View.GONE
        binding.tvMainRight.text = text
        return this
    }
    
    /**
     * 设置右侧文字颜色
     */
    fun setRightTextColor(color: Int): TitleBar {
        binding.tvMainRight.setTextColor(color)
        return this
    }
    
    /**
     * 设置标题文字（默认不带底部线条）
     */
    fun setTitle(titleStr: String): TitleBar {
        // Example chain: setTitle("A") calls setTitleWithoutLine("A", true), then
        // setTitleWithOptions("A", false, true), then setTitleStyle("A", black, false, true). The
        // result is black text, a hidden line and a dark status bar.
        setTitleWithoutLine(titleStr, true)
        return this
    }
    
    /**
     * 设置标题文字、颜色和选项
     */
    fun setTitleStyle(
        titleStr: String,
        color: Int,
        isShade: Boolean,
        isDark: Boolean
    ): TitleBar {
        binding.tvMainTitle.text = titleStr
        binding.tvMainTitle.setTextColor(color)
        // isShade alone decides whether the bottom divider shows. true gives VISIBLE and false
        // gives GONE.
        binding.vMainLine.visibility = if (isShade) View.VISIBLE else View.GONE
        statusBarBuilder.setDark(isDark)
        return this
    }
    
    /**
     * 设置标题文字（不带底部线条），并设置状态栏是否为深色
     */
    fun setTitleWithoutLine(titleStr: String, isDark: Boolean): TitleBar {
        // isShade is always false here, so the bottom line is always hidden.
        setTitleWithOptions(titleStr, false, isDark)
        return this
    }
    
    /**
     * 设置黑色标题文字，可选择是否显示底部线条，并设置状态栏是否为深色
     */
    fun setTitleWithOptions(
        titleStr: String,
        isShade: Boolean,
        isDark: Boolean
    ): TitleBar {
        // The black color is resolved from the activity on each call. The !! throws if the
        // activity has already been collected.
        setTitleStyle(
            titleStr,
            ContextCompat.getColor(weakActivity.get()!!, R.color.black),
            isShade,
            isDark
        )
        return this
    }
    
    /**
     * 设置标题背景颜色
     */
    fun setBarBackgroundColor(color: Int): TitleBar {
        // The same color goes to the status bar builder and to the bar background, so the two are
        // tinted alike.
        statusBarBuilder.setColor(color)
        binding.rlMain.setBackgroundColor(color)
        return this
    }
    
    /**
     * 设置标题文字颜色
     */
    fun setTitleColor(color: Int): TitleBar {
        binding.tvMainTitle.setTextColor(color)
        return this
    }
    
    /**
     * 设置透明标题栏
     */
    fun setTransparentBar(isDark: Boolean): TitleBar {
        statusBarBuilder.setTransparent(isDark)
        binding.rlMain.setBackgroundColor(
            ContextCompat.getColor(weakActivity.get()!!, android.R.color.transparent)
        )
        
        // On API 23 and above, the bar is pushed down by AppConfig.statusBarHeight so that it
        // starts below the transparent status bar. Below API 23 the margin is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The cast needs rlMain's layout params to be RelativeLayout.LayoutParams. Any other
            // parent layout makes this line throw ClassCastException.
            val mainParams = binding.rlMain.layoutParams as RelativeLayout.LayoutParams
            mainParams.topMargin = AppConfig.statusBarHeight
            binding.rlMain.layoutParams = mainParams
        }
        return this
    }
    
    /**
     * 隐藏标题栏，然后隐藏状态栏
     */
    fun hideBarAndStatusBar(): TitleBar {
        // hideBar runs first and sets a dark status bar before the status bar is hidden, so the
        // dark setting is already in place if the bar is later shown again.
        hideBar()
        statusBarBuilder.hideStatusBar()
        return this
    }
    
    /**
     * 隐藏标题栏，然后显示状态栏
     */
    fun hideBarKeepStatusBar(): TitleBar {
        // Requests a light status bar (false) before showing it, which is the opposite of
        // hideBarAndStatusBar.
        hideBarWithStatus(false)
        statusBarBuilder.showStatusBar()
        return this
    }
}
