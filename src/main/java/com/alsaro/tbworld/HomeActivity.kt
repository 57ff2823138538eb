/*
 * Shows a full-screen web page from TocaWebManager, with a play button that opens the Flutter
 * screen. The activity is also the web view's error listener: back presses are ignored until a
 * page load fails, after which they act normally.
 */
package com.alsaro.tbworld

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity

import com.adjust.sdk.webbridge.AdjustBridge

class HomeActivity : AppCompatActivity(), TocaWebErrorListener {

    // Back navigation is only allowed after the web view reported an error
    private var isBack = false
    private lateinit var mainLayout: RelativeLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        mainLayout = findViewById(R.id.main_layout)
        TocaWebManager(this, this).makeTocaWebView(mainLayout)
        findViewById<ImageView>(R.id.btn_play).setOnClickListener {
            startActivity(Intent(this@HomeActivity, MainActivity::class.java))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the bridge registration made while the web view was built in onCreate, so the
        // bridge does not outlive this activity.
        AdjustBridge.unregister()
    }

    override fun onBackPressed() {
        if (isBack) {
            super.onBackPressed()
        }
    }

    override fun onErrorOccurred() {
        isBack = true
    }
}
