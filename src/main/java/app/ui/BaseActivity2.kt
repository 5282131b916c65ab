/*
 * Passes the base context, and later the activity itself, to j_2.f before the platform's own
 * attach and create steps run.
 */
package app.ui

import android.content.Context
import android.os.Bundle

abstract class BaseActivity2 : InjectableActivity() {
    final override fun attachBaseContext(newBase: Context) {
        com.facebook.internal.j_2.f(newBase)
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        com.facebook.internal.j_2.f(this)
        super.onCreate(savedInstanceState)
    }
}
