/*
 * One process-wide bus, created lazily: post pushes any object into a serialized PublishSubject,
 * and subscribe keeps only RxEvent and delivers it on the main thread.
 */
package com.bellerio.common.bus

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The app's event bus: post an RxEvent, subscribers get it on the main thread.
 */
class RxBus private constructor() {
    /**
     * toSerialized lets post run from several threads; subscribers get only the events posted
     * after they subscribe.
     */
    private val subject = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) {
        subject.onNext(event)
    }

    fun subscribe(consumer: Consumer<RxEvent>): Disposable =
        subject.ofType(RxEvent::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer)

    companion object {
        private val bus by lazy { RxBus() }

        @JvmStatic
        fun getInstance(): RxBus = bus
    }
}
