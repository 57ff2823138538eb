// Stand-in for AndroidX AppCompat (not served here): a plain Activity.
package androidx.appcompat.app

import android.app.Activity

open class AppCompatActivity : Activity()
