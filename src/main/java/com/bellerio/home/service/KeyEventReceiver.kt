package com.bellerio.home.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.bellerio.media.utils.helper.CameraHelper

/** Home or Recents pressed while recording: the recording ends, so its file is kept whole for the review. */
class KeyEventReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.getStringExtra("reason") in arrayOf("homekey", "recentapps")) CameraHelper.stopRecord()
    }
}
