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
                // The saver's restore half of rememberNavController: a controller with the Compose
                // and dialog navigators, then the saved back stack, navigator state and deep-link
                // flag (NavController.restoreState reads the "android-support-nav:controller:*"
                // keys of the bundle).
                val navController = androidx.navigation.NavHostController(context)
                navController.navigatorProvider.addNavigator(androidx.navigation.compose.ComposeNavigator())
                navController.navigatorProvider.addNavigator(androidx.navigation.compose.DialogNavigator())
                if (savedState != null) {
                    navController.restoreState(savedState)
                }
                return navController
            }
        }
        return Unit
    }
}
