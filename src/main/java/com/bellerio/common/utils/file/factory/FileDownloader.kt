/*
 * Downloads a URL into a file and reports progress and outcome to a DownloadCallback through a
 * main-looper handler. onStart runs on the caller's thread. download enqueues an OkHttp call, and
 * the response body is then streamed on one background thread into fileName under the directory
 * that ApkIntents.getDir gives for filePath. Outcomes are posted as onError or onSuccess, followed
 * by onComplete.
 */
package com.bellerio.common.utils.file.factory

import android.os.Looper
import app.core.common.util.file.ApkIntents
import app.core.common.util.file.callback.DownloadCallback
import app.kit.common.utils.handler.MainHandler
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class FileDownloader {
    private val mainHandler = MainHandler(Looper.getMainLooper())
    /**
     * With a single worker thread, bodies from overlapping downloads are written one after
     * another, never at the same time.
     */
    private val downloadExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    fun download(downloadUrl: String, filePath: String,fileName: String, onDownloadListener: DownloadCallback?) {
        onDownloadListener?.onStart()
        ApkIntents.createDirs(filePath)
        val request = Request.Builder().url(downloadUrl).build()
        // A new OkHttpClient is built on every call, so downloads share no connection pool or
        // dispatcher.
        val build = OkHttpClient.Builder().build()
        val call = build.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post {
                    onDownloadListener?.onError(e)
                    onDownloadListener?.onComplete()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is read on downloadExecutor rather than on OkHttp's callback thread.
                downloadExecutor.execute {
                    if (response.isSuccessful && response.body != null) {
                        var inputStream: InputStream? = null
                        val buf = ByteArray(2048)
                        var len = 0
                        var sum: Long = 0
                        var fos: FileOutputStream? = null
                        try {
                            val result = File(ApkIntents.getDir(filePath),fileName)
                            // contentLength is -1 when the server sends no length, and the total >
                            // 0 check below relies on that.
                            val total = response.body!!.contentLength().toFloat();
                            inputStream = response.body!!.byteStream()
                            fos = FileOutputStream(result)
                            // Copies at most 2048 bytes per read until read returns -1. For
                            // example, a 5000-byte body might arrive as reads of 2048, 2048 and
                            // 904 bytes, each followed by one progress post.
                            while (inputStream.read(buf).also { len = it } != -1) {
                                fos.write(buf, 0, len)
                                sum += len.toLong()
                                // With 1024 of 4096 bytes read, progress is 1024 / 4096 * 100 =
                                // 25. An unknown length (-1) or an empty body reports none.
                                val progress = (sum * 1.0f / total * 100).toInt()
                                if (total > 0) mainHandler.post {
                                    onDownloadListener?.onProgress(progress)
                                }
                            }
                            fos.flush()
                            // 下载完成
                            mainHandler.post {
                                onDownloadListener?.onSuccess(result.path)
                            }
                        } catch (e: Exception) {
                            mainHandler.post {
                                onDownloadListener?.onError(e)
                            }
                        }finally {
                            // Either stream stays null if it failed to open before it was
                            // assigned.
                            inputStream?.close()
                            fos?.close()
                            mainHandler.post {
                                onDownloadListener?.onComplete()
                            }
                        }
                    } else {
                        // 错误
                        response.close()
                        mainHandler.post {
                            // An error status or a missing body is reported as onError(null).
                            onDownloadListener?.onError(null)
                            onDownloadListener?.onComplete()
                        }
                    }
                }


                if (!downloadExecutor.isShutdown) {
                }
            }
        })
    }

    companion object {
        /**
         * Lazily created shared instance, so all its users share one main handler and one download
         * thread.
         */
        @JvmStatic
        val instance: FileDownloader by lazy {
            FileDownloader()
        }
    }
}
