package app.ui.base

import android.app.Activity
import com.bellerio.common.base.page.PageParams

/**
 * What every presenter may call on its screen; BaseActivity and BaseFragment implement it.
 */
interface BaseView {
    fun showLoading()

    fun hideLoading()

    fun showToast(msg: String?)

    /** Opens the route's screen; returns the current Activity, so `?.finish()` can follow. */
    fun navigate(path: String, params: PageParams? = null): Activity?

    fun finishPage()
}
