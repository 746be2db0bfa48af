/*
 * Backs a recording timer with server calls: it reports elapsed time, fetches the server time and
 * gets a location fix, handing each outcome to the view. reportDuration maps each reply code to a
 * toast, a view callback or a logout. It shares the isToast flag across calls so that a
 * low-balance warning is not repeated. syncTime and locate are independent one-shot requests.
 */
package app.home.presenter

import common.http.callback.ApiResponseCallback
import common.http.callback.ResultObserver
import app.rx.RxTransformers
import app.modules.home.contract.RecordTimerContract
import com.bellerio.common.base.page.PageHandler
import com.bellerio.common.http.repository.ApiResponse
import com.bellerio.common.http.repository.HttpParams
import com.bellerio.common.utils.helper.AccountHelper
import com.bellerio.home.model.SystemTimeModel
import com.bellerio.home.subscribe.HomeSubscribe
import com.bellerio.map.model.MapModel
import com.bellerio.map.utils.LocationUtil

/**
 * ClassName：RecordTimerPresenter
 * Description：计时的操作
 */
class RecordTimerPresenter : RecordTimerContract.BaseRecordPresenter() {

    /**
     * Set once the 1001 low-balance warning has been shown. It is cleared by code 1000, by any
     * unlisted code or by a missing reply, so the warning can appear again after one of those.
     */
    private var isToast = false

    /**
     * A first report always sends timeLength "0", whatever timerCount holds; later reports send
     * timerCount as given.
     */
    override fun reportDuration(isFirst: Boolean, timerCount: String?) {
        addDisposable(
            HomeSubscribe.uploadRecordTime(
                HttpParams()
                    .append("timeLength", if (isFirst) "0" else timerCount)
                    .append("appType", "2")
                    .getMap()
            )
                .compose(RxTransformers.provideTransformer())
                .subscribeWith(object : ResultObserver<ApiResponse<Any>>() {
                    override fun onResult(data: ApiResponse<Any>?, e: Throwable?) {
                        super.onResult(data, e)
                        if (data != null) {
                            // Codes are handled by value: 200 and 1001 both count as success, 1000
                            // and unlisted codes count as errors, and 408 only logs out without
                            // telling the view. For example, replies 1001, 200, 1001 toast once,
                            // since 200 does not clear isToast, while 1001, 500, 1001 toast twice.
                            when (data.code) {
                                1000 -> {
                                    PageHandler.doResponse("账户积分不足")
                                    isToast = false
                                    view?.onReportError(1000)
                                }
                                1001 -> {
                                    if (!isToast) {
                                        isToast = true
                                        PageHandler.doResponse("您的可供录制时长余额不足，即将结束取证！")
                                    }
                                    view?.onReportSuccess()
                                }
                                200 -> {
                                    view?.onReportSuccess()
                                }
                                408 -> {
                                    AccountHelper.logout()
                                }
                                else -> {
                                    PageHandler.doResponse(data.msg)
                                    isToast = false
                                    view?.onReportError(0)
                                }
                            }
                        } else {
                            // A null reply is reported as error -1, kept apart from 0 and 1000.
                            isToast = false
                            view?.onReportError(-1)
                        }
                    }
                })
        )
    }

    override fun syncTime() {
        //同步时间
        addDisposable(
            HomeSubscribe.systemTime
                .compose(RxTransformers.provideTransformer())
                .subscribeWith(object : ApiResponseCallback<SystemTimeModel>() {
                    override fun onStart() {
                        super.onStart()
                        view?.showLoading()
                    }

                    override fun onFailure(e: Throwable?, msg: String?) {
                        super.onFailure(e, msg)
                        view?.hideLoading()
                        PageHandler.doResponse("由于您的网络问题，导致同步时间失败，请到网络比较好的地方后，再进行取证")
                    }

                    override fun onSuccess(data: SystemTimeModel?) {
                        super.onSuccess(data)
                        // A missing reply or time is passed on as 0L, so zero reaches the view in
                        // that case.
                        view?.onSyncTime(data?.time ?: 0L)
                    }
                })
        )
    }

    override fun locate() {
        LocationUtil.instance.startLocation(object : LocationUtil.LocationCallback {
            override fun onLocationResult(model: MapModel) {
                view?.onLocated(model)
            }
        })
    }

}
