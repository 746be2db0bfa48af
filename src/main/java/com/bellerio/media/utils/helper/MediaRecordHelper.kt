package com.bellerio.media.utils.helper

import android.media.MediaRecorder
import android.media.MediaRecorder.AudioEncoder
import android.media.MediaRecorder.AudioSource
import android.media.MediaRecorder.OutputFormat
import android.media.MediaRecorder.VideoEncoder
import android.media.MediaRecorder.VideoSource
import app.config.AppConfig
import java.io.File

/** The microphone or the screen recorded into a file under rootDir/阅证/取证, as CameraHelper does for the camera. */
object MediaRecordHelper {
    private var recorder: MediaRecorder? = null

    fun startAudio(): File = start("m4a") {
        setAudioSource(AudioSource.MIC)
        setOutputFormat(OutputFormat.MPEG_4)
        setAudioEncoder(AudioEncoder.AAC)
    }

    fun startScreen(): File = start("mp4") {
        setVideoSource(VideoSource.SURFACE)
        setOutputFormat(OutputFormat.MPEG_4)
        setVideoEncoder(VideoEncoder.H264)
        setVideoSize(AppConfig.screenWidth, AppConfig.screenHeight)
    }

    /** Ends the recording; its file is then complete. */
    fun stop() {
        recorder?.run { stop(); release() }
        recorder = null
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
