package app.home.presenter.contract

import app.ui.base.BasePresenter
import app.ui.base.BaseView
import com.bellerio.map.model.MapModel

/** A recording screen: the server time starts it, each time upload's reply lets it go on or stops it. */
interface RecordContract {
    interface RecordView : BaseView {
        fun startRecording(millisecond: Long)
        fun onRecordReady()
        fun onCameraResult(code: Int)
        fun onLocationReceived(model: MapModel)

        /** The server time could not be had: the screen stays ready to start again. */
        fun showError() {}
    }

    abstract class RecordPresenterBase : BasePresenter<RecordView>() {
        abstract fun uploadTimeLength(isFirst: Boolean, timerCount: String?)
        abstract fun syncSystemTime()
        abstract fun requestLocation()
    }
}

interface VideoTapeContract {
    interface VideoTapeView : RecordContract.RecordView
    abstract class VideoTapePresenterBase : RecordContract.RecordPresenterBase()
}
