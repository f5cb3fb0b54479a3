// Stand-in for paging's logger (PagingLogger): writes a message to logcat under the "Paging" tag.
package logging

import android.util.Log

object LogWriter {
    fun log(level: Int, message: String) {
        Log.println(level, "Paging", message)
    }
}
