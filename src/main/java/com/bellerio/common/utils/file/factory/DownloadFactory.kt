/*
 * Downloads a URL's response body into a named file under a given directory and reports progress
 * and the outcome to an optional callback. One shared instance holds a handler built on the main
 * looper and a one-thread executor. When the request yields a body, the executor copies it to disk
 * in 2048-byte chunks and posts progress, then success or error, then completion through that
 * handler. Because there is only one worker thread, several downloads are written one after
 * another, not at once.
 */
package com.bellerio.common.utils.file.factory

import android.annotation.SuppressLint
import android.os.Looper
import app.rx.RxTransformers
import app.core.common.util.file.ApkIntents
import app.core.common.util.file.callback.DownloadCallback
import app.core.common.util.handler.MainHandler
import com.bellerio.common.subscribe.CommonSubscribe
import common.http.callback.ResultObserver
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.concurrent.Executors
import okhttp3.ResponseBody

class DownloadFactory private constructor() {

    companion object {
        /**
         * The lazy delegate builds the single instance on first access and reuses it for every
         * later call.
         */
        @JvmStatic
        val instance: DownloadFactory by lazy { DownloadFactory() }

    }

    private val weakHandler = MainHandler(Looper.getMainLooper())
    private val executors = Executors.newSingleThreadExecutor()

    @SuppressLint("CheckResult")
    fun download(
        downloadUrl: String,
        filePath: String,
        fileName: String,
        onDownloadListener: DownloadCallback?
    ) {
        // The directory is created before the request starts, so the file opened later under
        // ApkIntents.getDir(filePath) has a parent.
        ApkIntents.createDirs(filePath)
        CommonSubscribe
            .download(downloadUrl)
            .q0(RxTransformers.provideTransformer())
            .I6(object : ResultObserver<ResponseBody>() {
                override fun onStart() {
                    super.onStart()
                    onDownloadListener?.onStart()
                }

                override fun onResult(responseBody: ResponseBody?, e: Throwable?) {
                    if (responseBody != null) {
                        // The copy runs on the executor thread rather than the thread that
                        // delivers the result, and queued downloads wait their turn.
                        executors.execute {
                            var inputStream: InputStream? = null
                            var fos: FileOutputStream? = null
                            try {
                                val file = File(ApkIntents.getDir(filePath), fileName)
                                val data = ByteArray(2048)
                                var len = 0
                                val fileSize = responseBody.contentLength()
                                var downloadSize: Long = 0
                                inputStream = responseBody.byteStream()
                                // FileOutputStream replaces any existing file with the same name.
                                fos = FileOutputStream(file)
                                while (inputStream.read(data).also { len = it } != -1) {
                                    fos.write(data, 0, len)
                                    downloadSize += len.toLong()
                                    // Share of bytes written so far; 1024 of 4096 bytes gives 25.
                                    // An unknown length (-1) or an empty body reports none.
                                    val pro = (1.0f * downloadSize / fileSize * 100).toInt()
                                    if (fileSize > 0) weakHandler.post { onDownloadListener?.onProgress(pro) }
                                }
                                fos.flush()
                                // Success is reported only after the whole stream is read; an
                                // exception partway sends onError instead and can leave a partial
                                // file.
                                weakHandler.post { onDownloadListener?.onSuccess(file.path) }
                            } catch (e: Exception) {
                                weakHandler.post { onDownloadListener?.onError(e) }
                            } finally {
                                inputStream?.close()
                                fos?.close()
                                // Completion is posted whether the copy succeeded or failed, after
                                // that outcome.
                                weakHandler.post { onDownloadListener?.onComplete() }
                            }
                        }
                        if (executors.isShutdown) {

                        }
                    } else {
                        // With no body, the error may be null, and both callbacks run directly on
                        // the result thread instead of being posted.
                        onDownloadListener?.onError(e)
                        onDownloadListener?.onComplete()
                    }

                }
            })

    }

}
