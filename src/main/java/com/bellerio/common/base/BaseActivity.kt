/*
 * Gives every screen the same lifecycle. onCreate inflates the binding named by the subclass's
 * type argument through BindingInflater, sets it as the content, and then calls the four init
 * hooks in order, so each hook can already use binding. It also answers the BaseView and
 * ViewActions calls that presenters make: toasts, one reused loading dialog and route navigation.
 * Presenters made by createPresenter and disposables added by addDisposable are kept until
 * onDestroy, which hides the dialog, releases each presenter and disposes the subscriptions.
 */
package com.bellerio.common.base

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.dialog.LoadingDialog
import app.titlebar.StatusBarBuilder
import app.ui.base.BasePresenter
import app.ui.base.BaseView
import com.bellerio.common.base.page.PageParams
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import router.RouteNavigator

/**
 * Base of every screen: inflates the VB binding, then runs initTitleBar, initView, initListener
 * and initData; presenters and subscriptions end with the screen.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), BaseView, ViewActions {

    lateinit var binding: VB

    private val disposables = CompositeDisposable()
    private val presenters = mutableListOf<BasePresenter<*>>()
    private var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set before setContentView and before any hook runs; reading it any
        // earlier throws, because it is lateinit.
        binding = BindingInflater.inflate(javaClass, layoutInflater, null)
        setContentView(binding.root)
        initTitleBar()
        initView()
        initListener()
        initData()
    }

    open fun initTitleBar() {}

    open fun initView() {}

    open fun initListener() {}

    open fun initData() {}

    fun <P : BasePresenter<*>> createPresenter(cls: Class<P>): P {
        // The presenter class needs a no-argument constructor, or reflection throws. The activity
        // is passed as all three init arguments.
        val presenter = cls.getDeclaredConstructor().newInstance()
        presenter.init(this, this, this)
        presenters.add(presenter)
        return presenter
    }

    override fun showToast(msg: String?) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * The dialog is created on the first call and reused after that; hideLoading only hides it.
     */
    override fun showLoading() {
        (loadingDialog ?: LoadingDialog(this).also { loadingDialog = it }).show()
    }

    override fun hideLoading() {
        loadingDialog?.hide()
    }

    override fun navigate(path: String, params: PageParams?): Activity? =
        RouteNavigator.navigate(this, path, params)

    override fun finishPage() {
        finish()
    }

    fun getInputText(editText: EditText): String = editText.text.toString().trim()

    fun isTextEmpty(text: CharSequence?): Boolean = TextUtils.isEmpty(text)

    fun addTextWatcher(watcher: TextWatcher, vararg editTexts: EditText) {
        editTexts.forEach { it.addTextChangedListener(watcher) }
    }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun statusBar(): StatusBarBuilder = StatusBarBuilder(this)

    fun printLog(msg: String) {
        Log.d(javaClass.simpleName, msg)
    }

    override fun onDestroy() {
        loadingDialog?.hide()
        presenters.forEach { it.release() }
        // Once the composite is disposed, any disposable added to it later is disposed at once.
        disposables.dispose()
        super.onDestroy()
    }
}
