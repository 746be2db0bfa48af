/*
 * Photo-screen counterpart of RecordContract: the view shows and hides a wait dialog, receives the
 * server time in milliseconds through onShootingStart, and gets requestLocation's answer through
 * setLocationInfo.
 */
package app.home.presenter.contract

import app.ui.base.BasePresenter
import app.ui.base.BaseView
import com.bellerio.map.model.MapModel

/** The photo screen's server-time sync and location. */
interface TimeSyncContract {
    interface TimeSyncView : BaseView {
        fun showShotDialog(flag: Boolean)

        fun hideShotDialog()

        fun onShootingStart(millisecond: Long)

        fun setLocationInfo(model: MapModel)
    }

    abstract class TimeSyncPresenterBase : BasePresenter<TimeSyncView>() {
        abstract fun syncSystemTime()

        abstract fun requestLocation()
    }
}
