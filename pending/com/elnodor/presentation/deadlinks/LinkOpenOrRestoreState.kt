package com.elnodor.presentation.deadlinks

/** Ouvre le lien dans le navigateur système, ou restaure l'état d'un contrôleur de navigation. */
class LinkOpenOrRestoreState(
    private val context: android.content.Context,
    private val mode: Int
) : (Any?) -> Any? {

    /**
     * Modes 0 and 1 take a URL string and return Unit; any other mode takes a nullable Bundle and
     * returns a new controller.
     */
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                // The cast throws if p1 is null or not a String.
                val url = p1 as String
                val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url))
                context.startActivity(intent)
            }
            1 -> {
                val url = p1 as String
                val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url))
                context.startActivity(intent)
            }
            else -> {
                val savedState = p1 as android.os.Bundle?
                val navController = navhost.NavControllerFactory.createNavController(context)
                val backQueue = navController.n
                if (savedState != null) {
                    // The class loader must be set before any parcelable is read from the bundle.
                    savedState.setClassLoader(navController.a_3.getClassLoader())
                    navController.d =
                        savedState.getBundle("android-support-nav:controller:navigatorState")
                    navController.e =
                        savedState.getParcelableArray("android-support-nav:controller:backStack")

                    // Cleared first, so only the saved entries remain afterwards.
                    backQueue.clear()
                    val backStackDestIds =
                        savedState.getIntArray("android-support-nav:controller:backStackDestIds")
                    val backStackIds =
                        savedState.getStringArrayList("android-support-nav:controller:backStackIds")
                    // Ids are paired by position, so backStackIds must be at least as long as
                    // backStackDestIds or get throws.
                    if (backStackDestIds != null && backStackIds != null) {
                        var index = 0
                        for (destId in backStackDestIds) {
                            navController.m.put(destId, backStackIds.get(index))
                            index++
                        }
                    }
                    val backStackStates =
                        savedState.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (backStackStates != null) {
                        for (id in backStackStates) {
                            val states =
                                savedState.getParcelableArray("android-support-nav:controller:backStackStates:$id")
                            if (states != null) {
                                // Every saved entry is cast, so any other parcelable in the array
                                // throws.
                                val queue = ArrayDeque<androidx.navigation.NavBackStackEntryState>(
                                    states.size
                                )
                                for (state in states) {
                                    queue += state as androidx.navigation.NavBackStackEntryState
                                }
                                backQueue.put(id, queue)
                            }
                        }
                    }
                    navController.f =
                        savedState.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                return navController
            }
        }
        return Unit
    }
}
