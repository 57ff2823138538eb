/*
 * Builds a WebView that fills a RelativeLayout, configures it, registers it with the Adjust web
 * bridge and loads a fixed page. Settings and clients are set before loadUrl, so the error
 * callback already covers the first load. When a main-frame load fails, the client tells the
 * listener and removes the view from the parent layout.
 */
package com.alsaro.tbworld

import android.app.Application
import android.content.Context
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout

import com.adjust.sdk.webbridge.AdjustBridge

class TocaWebManager(
    private val context: Context,
    private val errorHandler: TocaWebErrorListener
) {

    fun makeTocaWebView(parentLayout: RelativeLayout): WebView {
        val tocaWebView = WebView(context).apply {
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_TOP)
            }
        }
        configureTocaWebviewSettings(tocaWebView.settings)
        setupTocaWebViewClients(tocaWebView, parentLayout)
        // Passes the application context rather than the activity; HomeActivity unregisters the
        // bridge in onDestroy.
        AdjustBridge.registerAndGetInstance(context.applicationContext as Application?, tocaWebView)
        tocaWebView.loadUrl(getTocaWebUrl())

        parentLayout.addView(tocaWebView)
        // HomeActivity ignores the returned view; the parent layout holds it.
        return tocaWebView
    }

    private fun configureTocaWebviewSettings(webSettings: WebSettings) {
        webSettings.loadWithOverviewMode = true
        webSettings.domStorageEnabled = true
        webSettings.useWideViewPort = true
        // JavaScript and DOM storage let the page run scripts and keep local storage, while wide
        // viewport with overview mode fits the page to the screen width.
        webSettings.javaScriptEnabled = true
    }

    private fun setupTocaWebViewClients(webView: WebView, parentLayout: RelativeLayout) {
        webView.webChromeClient = WebChromeClient()
        webView.webViewClient = object : WebViewClient() {
            // Fires for any failed request; only a failed page load removes the web view,
            // a failing image or script on the page leaves it in place.
            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                if (!request.isForMainFrame) return
                errorHandler.onErrorOccurred()
                parentLayout.removeView(webView)
            }
        }
    }

    private fun getTocaWebUrl(): String {
        return "https://game-portal.example"
    }
}
