/*
 * Robolectric tests that start HomeActivity from the package's launcher intent and check its
 * portal web view. They cover the web view's size, settings and first URL, and check that the
 * bridge interface is already attached when that URL loads. They also check that only a main-frame
 * load error removes the web view and lets back finish the activity, that play starts
 * MainActivity, and that destroy detaches the bridge. LoadShadow is installed for every test, so
 * each WebView records its bridge at load time.
 */
package com.alsaro.tbworld

import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.RelativeLayout
import com.adjust.sdk.webbridge.AdjustBridge
import java.lang.reflect.Proxy
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HomeActivityTest.LoadShadow::class])
class HomeActivityTest {

    @Implements(WebView::class)
    class LoadShadow : ShadowWebView() {
        /**
         * Holds whatever is registered under the bridge name at the latest loadUrl call, or null
         * if nothing was registered then.
         */
        var bridgeAtLoad: Any? = null

        @Implementation
        override fun loadUrl(url: String) {
            // Read before super.loadUrl, so the value shows the state at the moment loading
            // starts.
            bridgeAtLoad = getJavascriptInterface(AdjustBridge.INTERFACE_NAME)
            super.loadUrl(url)
        }
    }

    private fun launch() = RuntimeEnvironment.getApplication().run {
        // The !! and the assertion together fail the test unless the launcher entry exists and
        // points at HomeActivity.
        val intent = packageManager.getLaunchIntentForPackage(packageName)!!
        assertEquals(HomeActivity::class.java.name, intent.component!!.className)
        Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
    }

    // The web view is added last, over the play button.
    private fun HomeActivity.webView() = findViewById<RelativeLayout>(R.id.main_layout).getChildAt(2) as WebView?

    private fun failLoad(webView: WebView, mainFrame: Boolean) {
        // Every method of this proxy returns mainFrame, so the client can only use its boolean
        // queries, such as whether the request is for the main frame.
        val request = Proxy.newProxyInstance(
            WebResourceRequest::class.java.classLoader, arrayOf(WebResourceRequest::class.java)
        ) { _, _, _ -> mainFrame } as WebResourceRequest
        // Calls the installed client's error callback directly, without any real network load.
        shadowOf(webView).webViewClient.onReceivedError(webView, request, object : WebResourceError() {
            override fun getErrorCode() = 0
            override fun getDescription() = ""
        })
    }

    @Test
    fun launchShowsPortalWithBridgeBeforeLoad() {
        val activity = launch().get()
        val webView = activity.webView()!!
        assertEquals(listOf(MATCH_PARENT, MATCH_PARENT), webView.layoutParams.run { listOf(width, height) })
        webView.settings.run {
            assertTrue(javaScriptEnabled && domStorageEnabled && useWideViewPort && loadWithOverviewMode)
        }
        val shadow = shadowOf(webView) as LoadShadow
        assertEquals("https://game-portal.example", shadow.lastLoadedUrl)
        assertNotNull(shadow.bridgeAtLoad)
    }

    @Test
    fun onlyAFailedPageLoadRemovesThePortalAndUnlocksBack() {
        val activity = launch().get()
        val webView = activity.webView()!!
        // A sub-frame error must leave the web view in place, and back must not finish the
        // activity.
        failLoad(webView, mainFrame = false)
        activity.onBackPressed()
        assertSame(webView, activity.webView())
        assertFalse(activity.isFinishing)
        failLoad(webView, mainFrame = true)
        // After the web view is removed, getChildAt(2) returns null, and the nullable cast turns
        // that into null.
        assertNull(activity.webView())
        assertTrue(activity.findViewById<View>(R.id.btn_play).isShown)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun playOpensFlutterScreen() {
        val activity = launch().get()
        activity.findViewById<View>(R.id.btn_play).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        assertNotNull(activity.packageManager.resolveActivity(intent, 0))
        // The started screen must resolve in the manifest and survive setup without finishing.
        assertFalse(Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().isFinishing)
    }

    @Test
    fun destroyUnregistersBridge() {
        val controller = launch()
        val webView = controller.get().webView()!!
        controller.destroy()
        // Destroying the activity must remove the interface from the web view.
        assertNull(shadowOf(webView).getJavascriptInterface(AdjustBridge.INTERFACE_NAME))
    }
}
