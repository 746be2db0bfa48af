/*
 * Supplies one shared transformer that subscribes upstream on the io scheduler and delivers items
 * on the Android main thread.
 */
package app.rx

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 基于Rxjava 转换
 */
object RxTransformers {

    fun <T : Any> provideTransformer(): ObservableTransformer<T, T> {
        // The unchecked cast holds because the transformer changes only schedulers, never item
        // values, so one instance serves every T.
        return IoMainTransformer as ObservableTransformer<T, T>
    }

    private object IoMainTransformer : ObservableTransformer<Any, Any> {
        override fun apply(upstream: Observable<Any>): ObservableSource<Any> {
            return upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }
    }

}
