package com.bellerio.media.utils.helper

import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.MediaRecorder
import android.media.MediaRecorder.AudioEncoder
import android.media.MediaRecorder.AudioSource
import android.media.MediaRecorder.OutputFormat
import android.media.MediaRecorder.VideoEncoder
import android.media.MediaRecorder.VideoSource
import android.media.projection.MediaProjection
import app.config.AppConfig
import java.io.File

/** The microphone or the screen recorded into a file under rootDir/阅证/取证, as CameraHelper does for the camera. */
object MediaRecordHelper {
    private var recorder: MediaRecorder? = null
    private var projection: MediaProjection? = null
    private var display: VirtualDisplay? = null

    fun startAudio(): File = start("m4a") {
        setAudioSource(AudioSource.MIC)
        setOutputFormat(OutputFormat.MPEG_4)
        setAudioEncoder(AudioEncoder.AAC)
    }

    /** The screen that the user let the projection capture is drawn by its virtual display into the recorder. */
    fun startScreen(projection: MediaProjection): File = start("mp4") {
        setVideoSource(VideoSource.SURFACE)
        setOutputFormat(OutputFormat.MPEG_4)
        setVideoEncoder(VideoEncoder.H264)
        setVideoSize(AppConfig.screenWidth, AppConfig.screenHeight)
    }.also {
        this.projection = projection
        // Android 14 wants a callback before the capture; when the projection ends, so does its display.
        projection.registerCallback(object : MediaProjection.Callback() {
            override fun onStop() {
                display?.release()
            }
        }, null)
        display = projection.createVirtualDisplay("录屏", AppConfig.screenWidth, AppConfig.screenHeight, AppConfig.densityDpi,
            DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, recorder!!.surface, null, null)
    }

    /** Ends the recording; its file is then complete. */
    fun stop() {
        recorder?.run { stop(); release() }
        recorder = null
        display?.release()
        display = null
        projection?.stop()
        projection = null
    }

    private fun start(ext: String, setup: MediaRecorder.() -> Unit): File {
        val file = File(File(AppConfig.rootDir, "阅证/取证").apply { mkdirs() }, "${System.currentTimeMillis()}.$ext")
        recorder = MediaRecorder().apply {
            setup()
            setOutputFile(file.path)
            prepare()
            start()
        }
        return file
    }
}
