/*
 * Zero-argument navigation callbacks chosen by index: most indices, and any index above 24, pop
 * the back stack, while the rest open a fixed route.
 */
@file:Suppress("UNCHECKED_CAST")

package app.nav

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import kotlin.jvm.internal.Lambda

class NavCallbacks(private val navController: NavController, private val index: Int) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        when (index) {
            // The Boolean result of popBackStack is ignored, and invoke returns Unit in every
            // branch.
            0 -> navController.popBackStack()
            1 -> navController.popBackStack()
            2 -> navController.popBackStack()
            3 -> navController.popBackStack()
            4 -> navController.popBackStack()
            5 -> navController.popBackStack()
            6 -> navController.navigate("dashboard")
            // NavActions index 2 pops up to the start destination inclusively and sets
            // launchSingleTop, so login opens on an emptied back stack.
            7 -> navController.navigate("login", NavActions(navController, 2) as NavOptionsBuilder.() -> Unit)
            8 -> navController.popBackStack()
            9 -> navController.popBackStack()
            10 -> navController.popBackStack()
            11 -> navController.popBackStack()
            12 -> navController.popBackStack()
            13 -> navController.popBackStack()
            14 -> navController.popBackStack()
            15 -> navController.popBackStack()
            16 -> navController.navigate("reminders")
            17 -> navController.navigate("todo")
            // An empty url and title with isShare=false open the add screen with nothing
            // prefilled.
            18 -> navController.navigate("add?url=&title=&isShare=false")
            19 -> navController.navigate("tags")
            20 -> navController.navigate("collections")
            21 -> navController.navigate("settings")
            22 -> navController.navigate("help")
            23 -> navController.navigate("dead_links")
            24 -> navController.navigate("pinned")
            else -> navController.popBackStack()
        }
    }
}
