/*
 * Turns on JavaScript and DOM storage once at construction and installs both clients. Pages stay
 * inside this view, and every progress report is forwarded to onProgress.
 */
package com.bellerio.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

/** A WebView that runs JavaScript, opens links in itself and reports the page's load progress (0-100). */
@SuppressLint("SetJavaScriptEnabled")
class XWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    /**
     * If this is null, progress is dropped. The value 100 can arrive twice, once from
     * onProgressChanged and once from onPageFinished.
     */
    var onProgress: ((Int) -> Unit)? = null

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                onProgress?.invoke(100)
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                onProgress?.invoke(newProgress)
            }
        }
    }
}
