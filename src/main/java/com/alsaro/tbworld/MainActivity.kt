/*
 * Opened by the home screen's play button; adds nothing to FlutterActivity.
 */
package com.alsaro.tbworld

import io.flutter.embedding.android.FlutterActivity

class MainActivity : FlutterActivity() {
}
