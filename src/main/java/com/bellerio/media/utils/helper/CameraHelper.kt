/*
 * Singleton holding one CameraView and the listeners for its results. init binds the view to the
 * activity and registers one CameraListener. That listener routes picture and video events to
 * whichever PictureCallback or RecordCallback is set after init. takePicture, switchCamera,
 * startRecord and stopRecord act on the stored view and do nothing before init.
 */
package com.bellerio.media.utils.helper

import androidx.appcompat.app.AppCompatActivity
import app.config.AppConfig
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import java.io.File

/** The screen's camera: pictures and recordings go to files under rootDir/阅证/取证. */
object CameraHelper {
    /**
     * Kept until the next init replaces it.
     */
    private var camera: CameraView? = null
    private var cameraListener: PictureCallback? = null
    private var recordListener: RecordCallback? = null

    /** Binds the camera to the activity's lifecycle (open on resume, close on pause). */
    fun init(activity: AppCompatActivity, view: CameraView) {
        camera = view
        // Clearing the listeners keeps an earlier screen's callbacks from being called, so set
        // them after init.
        cameraListener = null
        recordListener = null
        view.setLifecycleOwner(activity)
        view.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                // A saved file goes to onPictureSaved; a null file goes to onPictureFailed.
                result.toFile(newFile("jpg")) { file -> file?.let { cameraListener?.onPictureSaved(it) } ?: cameraListener?.onPictureFailed() }
            }

            override fun onVideoRecordingStart() {
                recordListener?.onRecordStarted()
            }

            override fun onVideoTaken(result: VideoResult) {
                // Hands back the path of the finished video.
                recordListener?.onRecordFinished(result.file.path)
            }

            override fun onCameraError(exception: CameraException) {
                // Only picture failures reach a listener; other camera errors are not passed on.
                if (exception.reason == CameraException.REASON_PICTURE_FAILED) cameraListener?.onPictureFailed()
            }
        })
    }

    fun setCameraListener(listener: PictureCallback) {
        // Replaces any earlier picture listener; only one is kept.
        cameraListener = listener
    }

    fun setRecordListener(listener: RecordCallback) {
        // Replaces any earlier recording listener; only one is kept.
        recordListener = listener
    }

    fun takePicture() {
        camera?.takePicture()
    }

    fun switchCamera() {
        camera?.toggleFacing()
    }

    /** Starts recording into file; the record listener hears onRecordStarted() now and onRecordFinished(path) after stopRecord. */
    fun startRecord(file: File = newFile("mp4")): File = file.also { camera?.takeVideo(it) }

    fun stopRecord() {
        // Ends a video started by startRecord.
        camera?.stopVideo()
    }

    /**
     * Creates the directory if needed and names the file by the current milliseconds. Two files in
     * the same millisecond would share a name.
     */
    private fun newFile(ext: String): File =
        File(AppConfig.rootDir, "阅证/取证").apply { mkdirs() }.let { File(it, "${System.currentTimeMillis()}.$ext") }
}
