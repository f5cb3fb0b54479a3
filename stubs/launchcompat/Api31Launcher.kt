// Stand-in for core-splashscreen's private Android 12+ SplashScreen implementation, which
// MainActivity picks from API 31; the library's public entry chooses the platform splash screen there.
package launchcompat

import android.app.Activity
import launch.CachePolicy

class Api31Launcher(activity: Activity) : CachePolicy(activity)
