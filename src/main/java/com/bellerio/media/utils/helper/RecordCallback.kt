package com.bellerio.media.utils.helper

/** CameraHelper's recording callback: onRecordStarted() when the recording started, onRecordFinished(path) when its file is finished. */
open class RecordCallback {
    open fun onRecordStarted() {}

    open fun onRecordFinished(filePath: String?) {}
}
