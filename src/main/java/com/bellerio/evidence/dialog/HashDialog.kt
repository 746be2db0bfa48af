/*
 * A blocking progress dialog: back presses and outside taps cannot close it, its window is
 * transparent around the layout, and isShown shows or dismisses it.
 */
package com.bellerio.evidence.dialog

import android.app.Dialog
import android.content.Context
import com.bellerio.evidence.databinding.ViewDialogHashBinding

/** Shown while the evidence file is hashed and uploaded. */
class HashDialog(context: Context) : Dialog(context) {
    init {
        setContentView(ViewDialogHashBinding.inflate(layoutInflater).root)
        setCancelable(false)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    var isShown: Boolean
        get() = isShowing
        set(show) = if (show) show() else dismiss()

    /**
     * Hiding dismisses the dialog instead of just making it invisible.
     */
    override fun hide() = dismiss()
}
