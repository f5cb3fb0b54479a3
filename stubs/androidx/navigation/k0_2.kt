// Stand-in for NavOptionsBuilder as the merged popUpTo builder of app/config/nav/DispatchLambda.kt fills it: animations (a), popUpTo id (d), inclusive (f), saveState (g).
package androidx.navigation

class k0_2 {
    @JvmField
    val a: Anim = Anim()

    @JvmField
    var d: Int = -1

    @JvmField
    var f: Boolean = false

    @JvmField
    var g: Boolean = false

    /** AnimBuilder: enter (e) and exit (f) animation resources, -1 for none. */
    class Anim {
        @JvmField
        var e: Int = -1

        @JvmField
        var f: Int = -1
    }
}
