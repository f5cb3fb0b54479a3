// Stand-in for core-splashscreen's private pre-Android-12 SplashScreen implementation, which
// MainActivity picks below API 31; it installs the splash screen through the library's public entry.
package launch

import android.app.Activity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

open class CachePolicy(protected val activity: Activity) {

    /** Installs the splash screen; called before the activity's super.onCreate. */
    open fun setUp() {
        activity.installSplashScreen()
    }
}
