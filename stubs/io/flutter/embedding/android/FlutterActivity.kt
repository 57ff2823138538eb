// Stand-in for Flutter's embedding (no engine here): a plain Activity.
package io.flutter.embedding.android

import android.app.Activity

open class FlutterActivity : Activity()
