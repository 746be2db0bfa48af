/*
 * Routes each result to onSuccess when it is non-null, and otherwise to onFailure with the
 * throwable, which may be null.
 */
package common.http.callback

abstract class DataObserver<T : Any> : ResultObserver<T>() {

    abstract fun onSuccess(data: T?)

    abstract fun onFailure(throwable: Throwable?)

    override fun onResult(data: T?, throwable: Throwable?) {
        if (data != null)
            onSuccess(data)
        else
            onFailure(throwable)
    }
}
