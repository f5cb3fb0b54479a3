// Stand-in for WorkManager's Logger (its default logcat logger): d() is Logger.get(); a, b and c log at debug, error and error with a throwable; a is the lowest level logged.
package n5

import android.util.Log

class p_2(@JvmField val a: Int) {
    fun a(tag: String, message: String) {
        if (a <= Log.DEBUG) Log.d(tag, message)
    }

    fun b(tag: String, message: String) {
        if (a <= Log.ERROR) Log.e(tag, message)
    }

    fun c(tag: String, message: String, throwable: Throwable) {
        if (a <= Log.ERROR) Log.e(tag, message, throwable)
    }

    companion object {
        private val logger = p_2(Log.INFO)

        /** The logger WorkManager uses; it logs from INFO up, as WorkManager's default does. */
        fun d(): p_2 = logger
    }
}
