package app.modules.home.contract

import app.ui.base.BasePresenter
import app.ui.base.BaseView

/** Feedback: the screen submits, the presenter reports success. */
interface FeedbackContract {
    interface FeedbackView : BaseView {
        fun onSubmitSuccess()
    }

    abstract class FeedbackBase : BasePresenter<FeedbackView>() {
        abstract fun submitFeedback(type: String, content: String)
    }
}
