// Stand-in for NavBackStackEntry as the merged popUpTo builder of app/config/nav/DispatchLambda.kt reads it: its destination (i).
package androidx.navigation

class k(@JvmField val i: b0_2)
