/*
 * Funnels every RxJava emission and error into one onResult(data, throwable) hook. onError turns
 * an HttpException that has an error body into a parsed value, delivered along with the exception.
 * A failure during that parsing is delivered in its place. After any error the observer disposes
 * itself through onComplete.
 */
package common.http.callback

import com.bellerio.common.utils.analysis.GsonUtil
import com.bellerio.common.http.repository.ApiResponse
import io.reactivex.rxjava3.observers.DisposableObserver
import retrofit2.HttpException
import java.lang.reflect.ParameterizedType

abstract class ResultObserver<T : Any> : DisposableObserver<T>() {
    final override fun onNext(data: T) {
        onResult(data)
    }

    final override fun onError(throwable: Throwable) {
        try {
            // For HTTP errors the error body is parsed into T (the envelope, for an
            // ApiResponseCallback) and delivered together with the HttpException.
            if (throwable is HttpException) {
                val responseBody = throwable.response()?.errorBody()
                if (responseBody != null) {
                    val type = this.javaClass.genericSuperclass as ParameterizedType
                    // For a subclass such as ApiResponseCallback<User> the type argument is User,
                    // so the raw envelope class is used instead. Otherwise the direct superclass's
                    // first type argument is the target.
                    val t = if (this is ApiResponseCallback<*>) ApiResponse::class.java else type.actualTypeArguments[0]
                    onResult(GsonUtil.fromJson<T>(responseBody.string(), t), throwable)
                } else
                    onResult(null, throwable)
            } else {
                onResult(null, throwable)
            }
        } catch (e: Exception) {
            onResult(null, e)
        }
        onComplete()
    }

    override fun onComplete() {
        if (!isDisposed)
            dispose()
    }

    open fun onResult(data: T? = null, throwable: Throwable? = null) {

    }
}
