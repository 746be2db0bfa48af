/*
 * Same three presenter calls as RecordContract, under other names. reportDuration answers through
 * onReportSuccess or onReportError(code), syncTime through onSyncTime in milliseconds, and locate
 * through onLocated.
 */
package app.modules.home.contract

import app.ui.base.BasePresenter
import app.ui.base.BaseView
import com.bellerio.map.model.MapModel

/** The audio recording screen's calls under their own names. */
interface RecordTimerContract {
    interface RecordTimerView : BaseView {
        fun onSyncTime(millisecond: Long)
        fun onReportSuccess()
        fun onReportError(code: Int)
        fun onLocated(model: MapModel)
    }

    abstract class BaseRecordPresenter : BasePresenter<RecordTimerView>() {
        abstract fun reportDuration(isFirst: Boolean, timerCount: String?)
        abstract fun syncTime()
        abstract fun locate()
    }
}
