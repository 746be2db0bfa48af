/*
 * Fragment counterpart of the activity base. onCreateView inflates the binding through
 * BindingInflater with the container as parent, and onViewCreated runs initView, initListener and
 * initData. lazyLoad fires on the first resume while the fragment is visible, or on the first
 * visible hint while it is resumed. The lazyLoaded flag limits it to one run per fragment
 * instance, even when the view is recreated. Context and activity can be null once the fragment is
 * detached, so the UI helpers then do nothing. The loading dialog is hidden along with the view,
 * while presenters and subscriptions last until onDestroy.
 */
package com.bellerio.common.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.dialog.LoadingDialog
import app.ui.base.BasePresenter
import app.ui.base.BaseView
import com.bellerio.common.base.page.PageParams
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import router.RouteNavigator
import java.lang.ref.WeakReference

/**
 * Base of every page fragment: inflates the VB binding, runs initView, initListener and initData
 * once its view exists, and lazyLoad the first time it is shown.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment(), BaseView, ViewActions {

    lateinit var binding: VB

    private val disposables = CompositeDisposable()
    private val presenters = mutableListOf<BasePresenter<*>>()
    private var loadingDialog: LoadingDialog? = null
    private var lazyLoaded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BindingInflater.inflate(javaClass, inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // userVisibleHint defaults to true, so a fragment outside a pager lazy-loads on its first
        // resume; a pager that hints false delays it to setUserVisibleHint.
        @Suppress("DEPRECATION")
        if (userVisibleHint) runLazyLoad()
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        @Suppress("DEPRECATION")
        super.setUserVisibleHint(isVisibleToUser)
        // A hint that arrives before resume is skipped here, and onResume picks it up.
        if (isVisibleToUser && isResumed) runLazyLoad()
    }

    private fun runLazyLoad() {
        // The flag is set before lazyLoad runs, so a nested call cannot start it a second time.
        if (!lazyLoaded) {
            lazyLoaded = true
            lazyLoad()
        }
    }

    open fun initView() {}

    open fun initListener() {}

    open fun initData() {}

    /** Runs once, the first time the page is shown. */
    open fun lazyLoad() {}

    fun <P : BasePresenter<*>> createPresenter(cls: Class<P>): P {
        val presenter = cls.getDeclaredConstructor().newInstance()
        // activity and context are null if this is called before the fragment is attached.
        presenter.init(activity, context, this)
        presenters.add(presenter)
        return presenter
    }

    override fun showToast(msg: String?) {
        context?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() }
    }

    override fun showLoading() {
        val context = context ?: return
        (loadingDialog ?: LoadingDialog(context).also { loadingDialog = it }).show()
    }

    override fun hideLoading() {
        loadingDialog?.hide()
    }

    override fun navigate(path: String, params: PageParams?): Activity? =
        activity?.let { RouteNavigator.navigate(it, path, params) }

    override fun finishPage() {
        activity?.finish()
    }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun contextRef(): WeakReference<Context?> = WeakReference(context)

    fun getHostActivity(): Activity? = activity

    override fun onDestroyView() {
        loadingDialog?.hide()
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenters.forEach { it.release() }
        disposables.dispose()
        super.onDestroy()
    }
}
