/*
 * Lets the verification forms pick a photo, a sex or a date and hands each choice to onPicked. The
 * photo comes from the album library; the other two use full-screen translucent dialogs built
 * through show from view bindings. A choice calls onPicked and then dismisses the dialog, while
 * cancel only dismisses it.
 */
package com.bellerio.account.widget

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.bellerio.account.databinding.ViewPopupDateBinding
import com.bellerio.account.databinding.ViewPopupSexBinding
import com.yanzhenjie.album.Album

/**
 * What the verification forms pick: a photo from the album, the sex and a date from popups.
 */
object AuthPickers {

    fun pickPhoto(activity: Activity, onPicked: (String) -> Unit) {
        // With singleChoice, it[0] is taken as the picked image, and only its path is passed on.
        Album.image(activity).singleChoice().onResult { onPicked(it[0].path) }.start()
    }

    /** "男" or "女". */
    fun showSex(activity: Activity, onPicked: (String) -> Unit) {
        val popup = ViewPopupSexBinding.inflate(activity.layoutInflater)
        val dialog = show(activity, popup.root)
        popup.tvMan.setOnClickListener { onPicked("男"); dialog.dismiss() }
        popup.tvWoman.setOnClickListener { onPicked("女"); dialog.dismiss() }
        popup.tvCancel.setOnClickListener { dialog.dismiss() }
    }

    /** The date as yyyy-MM-dd. */
    fun showDate(activity: Activity, onPicked: (String) -> Unit) {
        val popup = ViewPopupDateBinding.inflate(activity.layoutInflater)
        val dialog = show(activity, popup.root)
        popup.tvSure.setOnClickListener {
            val p = popup.wdpDateChannel
            // Month and day are zero-padded to two digits, so the values 2024, 3 and 7 give
            // 2024-03-07.
            onPicked(String.format("%d-%02d-%02d", p.currentYear, p.currentMonth, p.currentDay))
            dialog.dismiss()
        }
        popup.tvCancel.setOnClickListener { dialog.dismiss() }
    }

    private fun show(activity: Activity, view: View) =
        Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar).apply { setContentView(view); show() }
}
