/*
 * Backs a recording screen with three separate requests whose results all go to the view through
 * safe calls. uploadTimeLength reports the recorded time and turns the reply code into one view
 * callback. syncSystemTime fetches the server time and passes it to startRecording.
 * requestLocation forwards location fixes to the view. Both network calls go through
 * RxTransformers.provideTransformer and are handed to addDisposable. The only shared state is
 * isToast, which carries across successive uploads.
 */
package app.home.presenter

import app.home.presenter.contract.RecordContract
import app.rx.RxTransformers
import com.bellerio.common.base.page.PageHandler
import com.bellerio.common.http.repository.ApiResponse
import com.bellerio.common.http.repository.HttpParams
import com.bellerio.common.utils.helper.AccountHelper
import com.bellerio.home.model.SystemTimeModel
import com.bellerio.home.subscribe.HomeSubscribe
import com.bellerio.map.model.MapModel
import com.bellerio.map.utils.LocationUtil
import common.http.callback.ApiResponseCallback
import common.http.callback.ResultObserver

class RecordPresenter : RecordContract.RecordPresenterBase() {
    /**
     * Set by the first 1001 reply so later 1001 replies skip the toast. A 1000 reply, any other
     * unlisted code or a null response clears it, but 200 and 408 leave it as it is. So 1001, then
     * 200, then 1001 shows only one toast.
     */
    private var isToast = false

    override fun uploadTimeLength(isFirst: Boolean, timerCount: String?) {
        // The first upload always sends "0" and ignores timerCount. Uploads here carry appType
        // "4"; VideoTapePresenter sends "3" and is otherwise the same.
        addDisposable(
            HomeSubscribe.uploadRecordTime(HttpParams().append("timeLength", if (isFirst) "0" else timerCount).append("appType","4").map)
                .compose(RxTransformers.provideTransformer())
                .subscribeWith(object : ResultObserver<ApiResponse<Any>>() {
                    // Only response is examined here, and e is left to the super call. A failure
                    // that brings no response object therefore ends in onCameraResult(-1).
                    override fun onResult(response: ApiResponse<Any>?, e: Throwable?) {
                        super.onResult(response, e)
                        if (response != null) {
                            // onCameraResult gets 1000 for low points, 0 for any other unlisted
                            // code and -1 when no response object arrived.
                            when (response.code) {
                                200 ->{
                                    // A 200 reply lets the recording start or go on; 1001 stops it like 1000.
                                    view?.onRecordReady()
                                }
                                // Logs the account out with no view callback and no change to
                                // isToast.
                                408 -> {
                                    AccountHelper.logout()
                                }
                                // not enough account points
                                1000 -> {
                                    PageHandler.doResponse("账户积分不足")
                                    isToast = false
                                    view?.onCameraResult(1000)
                                }
                                // recording time balance used up; the toast is shown only once
                                1001 -> {
                                    // Example: three 1001 replies in a row give one toast and
                                    // three onCameraResult(1000) calls. A 1000 reply in between
                                    // resets the flag, so the next 1001 shows the toast again.
                                    if (!isToast){
                                        isToast = true
                                        PageHandler.doResponse("您的可供录制时长余额不足，即将结束取证！")
                                    }
                                    view?.onCameraResult(1000)
                                }
                                else -> {
                                    // For an unlisted code such as 500, the server's own msg
                                    // becomes the toast.
                                    PageHandler.doResponse(response.msg)
                                    isToast = false
                                    view?.onCameraResult(0)
                                }
                            }
                        } else {
                            isToast = false
                            view?.onCameraResult(-1)
                        }
                    }
                })
        )
    }

    override fun syncSystemTime() {
        addDisposable(
            HomeSubscribe.systemTime
                .compose(RxTransformers.provideTransformer())
                .subscribeWith(object : ApiResponseCallback<SystemTimeModel>() {
                    override fun onComplete() {
                        super.onComplete()
                        view?.hideLoading()
                    }

                    override fun onFailure(e: Throwable?, msg: String?) {
                        super.onFailure(e, msg)
                        view?.showError()
                        PageHandler.doResponse("由于您的网络问题，导致同步时间失败，请到网络比较好的地方后，再进行取证")
                    }

                    override fun onSuccess(t: SystemTimeModel?) {
                        super.onSuccess(t)
                        // A missing model or time reaches startRecording as 0L instead of stopping
                        // the flow.
                        view?.startRecording(t?.time ?: 0L)
                    }
                })
        )
    }

    override fun requestLocation() {
        // Each call starts a new LocationUtil request with a new callback.
        LocationUtil.instance.startLocation(object : LocationUtil.LocationCallback {
            override fun onLocationResult(model: MapModel) {
                view?.onLocationReceived(model)
            }

        })
    }
}
