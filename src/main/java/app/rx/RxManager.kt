/*
 * Holds subscriptions in one CompositeDisposable so a single call cancels them all.
 */
package app.rx

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Rx 管理者
 * 使用基于CompositeDisposable的RxManager,添加Disposable时候将其添加到容器中
 * 调用`RxManager.clear` 取消订阅防止内存泄漏
 */
class RxManager{
    private val compositeDisposable = CompositeDisposable();

    /**
     * 添加Disposable对象
     */
    fun add(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    /**
     * 取消订阅
     */
    fun clear() {
        if (!compositeDisposable.isDisposed) {
            // dispose leaves the container disposed for good, so a Disposable added after clear is
            // disposed at once instead of kept.
            compositeDisposable.dispose();
        }
    }
}
