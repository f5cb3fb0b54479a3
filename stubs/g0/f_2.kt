// Stand-in for AppCompat's ActivityRecreator (package-private) as MultiTaskRunnable reads it: ActivityThread's performStopActivity with three parameters (d, null when absent) and with two (e).
package g0

import android.os.IBinder
import java.lang.reflect.Method

/**
 * AppCompat keeps both methods as fields, null when absent; e here is looked up anew on each read
 * and throws when absent.
 */
object f_2 {
    private val activityThread: Class<*>? =
        try {
            Class.forName("android.app.ActivityThread")
        } catch (e: Throwable) {
            null
        }

    /** performStopActivity(IBinder, boolean, String), or null when this platform lacks it. */
    @JvmField
    val d: Method? =
        try {
            activityThread?.getDeclaredMethod(
                "performStopActivity", IBinder::class.java, Boolean::class.javaPrimitiveType, String::class.java
            )?.apply { isAccessible = true }
        } catch (e: Throwable) {
            null
        }

    /** performStopActivity(IBinder, boolean); throws when this platform lacks it. */
    val e: Method
        get() = activityThread!!.getDeclaredMethod(
            "performStopActivity", IBinder::class.java, Boolean::class.javaPrimitiveType
        ).apply { isAccessible = true }
}
