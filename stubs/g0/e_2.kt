// Stand-in for AppCompat's ActivityRecreator.LifecycleCheckCallbacks (package-private): the lifecycle callbacks that watch an activity being recreated (a).
package g0

import android.app.Application

abstract class e_2 : Application.ActivityLifecycleCallbacks {
    /** The activity being recreated, or null. */
    @JvmField
    var a: Any? = null
}
