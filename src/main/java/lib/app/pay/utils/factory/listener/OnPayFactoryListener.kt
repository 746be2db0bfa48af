package lib.app.pay.utils.factory.listener

/** PayFactory's progress: the pay SDK was opened, or the flow ended before it. The result goes over RxBus. */
interface OnPayFactoryListener {
    fun onPayStart()

    fun onPayEnd()
}
