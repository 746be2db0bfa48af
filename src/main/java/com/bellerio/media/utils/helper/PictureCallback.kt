package com.bellerio.media.utils.helper

/** CameraHelper's picture callback: onPictureSaved(file) when the picture is saved, onPictureFailed() when taking it failed. */
open class PictureCallback {
    open fun onPictureSaved(pictureFile: java.io.File) {}

    open fun onPictureFailed() {}
}
