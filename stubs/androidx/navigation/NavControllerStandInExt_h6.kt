// Stand-in for the NavController / NavBackStackEntry / NavDestination internals that the merged library branches of androidx/navigation/s_2.kt (case 0) and t_2.kt call on the stand-in classes g0_2, k and b0_2: addEntryToBackStack (a), getArguments (a) and addInDefaultArgs (j).
package androidx.navigation

import android.os.Bundle

/** NavController.addEntryToBackStack: puts the restored entries, then [backStackEntry], on top of the back stack. */
fun g0_2.a(node: b0_2, finalArgs: Bundle?, backStackEntry: k, restoredEntries: List<k>) {
    // Only the entries are pushed; NavController also pushes missing parent graph entries and
    // notifies listeners.
    g.entries.addAll(restoredEntries)
    g.entries.addLast(backStackEntry)
}

/** NavBackStackEntry.arguments: the stand-in entry carries no arguments. */
fun k.a(): Bundle? = null

/** NavDestination.addInDefaultArgs: the stand-in destination declares no argument, so there is no default to add. */
fun b0_2.j(args: Bundle?): Bundle? = args
