package app.core.home.dialog

import android.content.Context
import app.dialog.BaseBindingDialog
import com.bellerio.home.databinding.ViewDialogShotBinding

/** The wait for the server time before a picture is taken. */
class ShotDialog(context: Context) : BaseBindingDialog<ViewDialogShotBinding>(context) {
    init {
        initializeDefault()
    }

    /** cancelable: whether Back may close it. */
    fun show(cancelable: Boolean) {
        setCancelable(cancelable)
        if (!isShowing) show()
    }

    override fun hide() {
        if (isShowing) dismiss()
    }
}
