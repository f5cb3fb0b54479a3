// Stand-in for the navigation and lifecycle members that DispatchLambda's merged popUpTo and lifecycle-owner branches call under short names: NavDestination.hierarchy (a.a_2.N), Lifecycle.addObserver (a) and removeObserver (c).
package app.config.nav

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.b0_2

/** destination, then its parent graphs up to the root. */
fun a.a_2.N(destination: b0_2): Sequence<b0_2> = generateSequence(destination) { it.i }

fun Lifecycle.a(observer: LifecycleObserver) {
    addObserver(observer)
}

fun Lifecycle.c(observer: LifecycleObserver) {
    removeObserver(observer)
}
