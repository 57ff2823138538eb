// Stand-in for Adjust's web bridge (attribution is not rebuilt): a JavaScript interface on the web view.
package com.adjust.sdk.webbridge

import android.app.Application
import android.webkit.WebView

object AdjustBridge {
    const val INTERFACE_NAME = "AdjustBridge"
    private var webView: WebView? = null

    fun registerAndGetInstance(application: Application?, webView: WebView): AdjustBridge {
        webView.addJavascriptInterface(this, INTERFACE_NAME)
        this.webView = webView
        return this
    }

    fun unregister() {
        webView?.removeJavascriptInterface(INTERFACE_NAME)
        webView = null
    }
}
