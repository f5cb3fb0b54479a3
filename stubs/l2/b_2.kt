// Stand-in for the merged static helpers of media3's Log and Assertions that TaggedDispatcher calls (Log.w as G, Log.e as o, checkArgument as e).
package l2

import android.util.Log

object b_2 {
    fun G(tag: String, message: String) {
        Log.w(tag, message)
    }

    fun o(tag: String, message: String) {
        Log.e(tag, message)
    }

    fun e(expression: Boolean) {
        require(expression)
    }
}
