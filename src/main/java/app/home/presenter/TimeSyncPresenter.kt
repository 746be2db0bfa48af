/*
 * Prepares a shot by fetching the server time and a location fix. syncSystemTime shows the shot
 * dialog when the request starts. On success it passes the server time to onShootingStart, and on
 * failure it closes the dialog. requestLocation sends each location fix to setLocationInfo.
 * Nothing is stored between calls.
 */
package app.home.presenter

import app.home.presenter.contract.TimeSyncContract
import app.rx.RxTransformers
import com.bellerio.common.base.page.PageHandler
import com.bellerio.home.model.SystemTimeModel
import com.bellerio.home.subscribe.HomeSubscribe
import com.bellerio.map.model.MapModel
import com.bellerio.map.utils.LocationUtil
import common.http.callback.ApiResponseCallback

class TimeSyncPresenter : TimeSyncContract.TimeSyncPresenterBase() {
    override fun syncSystemTime() {
        addDisposable(
            HomeSubscribe.systemTime
                .compose(RxTransformers.provideTransformer())
                .subscribeWith(object : ApiResponseCallback<SystemTimeModel>() {
                    override fun onStart() {
                        super.onStart()
                        // Opened in onStart, so the dialog is already visible while the request is
                        // pending.
                        view?.showShotDialog(true)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view?.hideLoading()
                    }

                    override fun onFailure(e: Throwable?, msg: String?) {
                        super.onFailure(e, msg)
                        // A failed sync closes the shot dialog and shows a network toast; hideLoading
                        // runs from onComplete.
                        view?.hideShotDialog()
                        PageHandler.doResponse("由于您的网络问题，导致同步时间失败，请到网络比较好的地方后，再进行取证")
                    }

                    override fun onSuccess(t: SystemTimeModel?) {
                        super.onSuccess(t)
                        // A null model or time reaches onShootingStart as 0L, so shooting still
                        // begins instead of being stopped.
                        view?.onShootingStart(t?.time ?: 0L)
                    }
                })
        )
    }

    override fun requestLocation() {
        LocationUtil.instance.startLocation(object : LocationUtil.LocationCallback {
            override fun onLocationResult(model: MapModel) {
                view?.setLocationInfo(model)
            }

        })
    }
}
