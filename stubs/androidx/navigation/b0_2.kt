// Stand-in for NavDestination as the merged popUpTo builder of app/config/nav/DispatchLambda.kt reads it: its id (m) and its parent graph (i).
package androidx.navigation

open class b0_2(@JvmField val m: Int) {
    @JvmField
    var i: d0_2? = null
}
