/*
 * Turns the ApiResponse envelope from ResultObserver into hooks by its code. onStart always runs
 * first. A 200 code goes to onSuccess with the payload. A 408 code logs out before onFailure. Any
 * other code, or no envelope, goes to onFailure.
 */
package common.http.callback

import com.bellerio.common.http.repository.ApiResponse
import com.bellerio.common.utils.helper.AccountHelper

abstract class ApiResponseCallback<T : Any> : ResultObserver<ApiResponse<T>>() {

    open fun onStart(response: ApiResponse<T>?, throwable: Throwable?) {}

    open fun onSuccess(data: T?) {}

    open fun onFailure(throwable: Throwable?, msg: String?) {}

    /**
     * This is final so subclasses cannot skip the code dispatch. For HTTP errors both a parsed
     * envelope and the throwable can arrive, so onFailure may receive both.
     */
    final override fun onResult(response: ApiResponse<T>?, throwable: Throwable?) {
        onStart(response, throwable)
        if (response != null) {
            val msg = response.msg
            when (response.code) {
                200 -> {
                    onSuccess(response.data)
                }
                408 -> {
                    AccountHelper.logout()
                    onFailure(throwable, msg)
                }
                else -> {
                    onFailure(throwable, msg)
                }
            }
        } else {
            onFailure(throwable, "")
        }

    }

}
