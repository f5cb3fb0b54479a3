// Stand-in for media3's MediaController as the merged play body of app/config/nav/DispatchLambda.kt drives it: the application-thread check (G), its implementation (j), prepare (a) and play (d).
package q4

import android.os.Looper
import android.util.Log

class v(@JvmField val j: u_2, private val applicationLooper: Looper) {
    fun G() {
        check(Looper.myLooper() == applicationLooper) {
            "MediaController method is called from a wrong thread. See javadoc of MediaController for details."
        }
    }

    fun a() {
        G()
        if (j.G()) j.prepare() else Log.w("MediaController", "The controller is not connected. Ignoring prepare().")
    }

    fun d() {
        G()
        if (j.G()) j.play() else Log.w("MediaController", "The controller is not connected. Ignoring play().")
    }
}
