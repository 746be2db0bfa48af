/*
 * Base for presenters that hold their activity, context and view only through weak or soft
 * references and track Rx subscriptions, so the getters return null until init runs and release
 * drops every reference and disposes the subscriptions.
 */
package app.ui.base

import android.app.Activity
import android.content.Context
import app.rx.RxManager
import io.reactivex.rxjava3.disposables.Disposable
import java.lang.ref.SoftReference
import java.lang.ref.WeakReference

/**
 * Presenter基类
 */
abstract class BasePresenter<T : BaseView>{
    private var weakActivity: WeakReference<Activity>? = null
    private var weakContext: WeakReference<Context>? = null
    private var softView: SoftReference<BaseView>? = null
    private val rxManager = RxManager()

    /**
     * 添加Rx
     */
    fun addDisposable(disposable: Disposable?) {
        disposable?.let { rxManager.add(it) }
    }

    fun release() {
        weakActivity?.clear();
        weakContext?.clear();
        softView?.clear();
        rxManager.clear()
    }

    val activity: Activity?
        get() = weakActivity?.get()

    val context: Context?
        get() = weakContext?.get()

    /**
     * Yields null before init, after release, once the referent is collected, or when the stored
     * view is not a T, since the safe cast fails quietly.
     */
    val view: T?
        get() = softView?.get() as? T

    fun init(activity: Activity?, context: Context?, view: BaseView?) {
        weakActivity = WeakReference<Activity>(activity)
        weakContext = WeakReference<Context>(context)
        softView = SoftReference<BaseView>(view)
    }
}
