/*
 * Maps an index to one navigation action on the held NavController. Indices 0 and 2 are option
 * blocks applied to a NavOptionsBuilder, and the rest navigate using the passed value as a route,
 * an id or a URL.
 */
@file:Suppress("UNCHECKED_CAST")

package app.nav

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import java.net.URLEncoder
import kotlin.jvm.internal.Lambda

// Navigation callbacks taking one value; the index selects the target.
class NavActions(private val navController: NavController, private val index: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (index) {
        // Clears back to the graph's start destination, inclusively through NavRouteBuilder index
        // 0, and launchSingleTop keeps only one copy of the target on top.
        0 -> { value as NavOptionsBuilder; value.popUpTo(navController.graph.startDestinationId, NavRouteBuilder.POP_UP_TO_DASHBOARD as PopUpToBuilder.() -> Unit); value.launchSingleTop = true }
        1 -> navController.navigate(filteredRoute(value as String), NavRouteBuilder.TAG_ARG as NavOptionsBuilder.() -> Unit)
        2 -> { value as NavOptionsBuilder; value.popUpTo(navController.graph.startDestinationId, NavRouteBuilder.COLLECTION_ARG as PopUpToBuilder.() -> Unit); value.launchSingleTop = true }
        3 -> navController.navigate("edit/${(value as Number).toInt()}")
        4 -> navController.navigate("edit/${(value as Number).toInt()}")
        5 -> navController.navigate("reader/${(value as Number).toInt()}")
        6 -> navController.navigate("todoDetail/${(value as Number).toInt()}")
        // Encoding keeps the slashes, ? and & of the URL inside one route segment; a space becomes
        // +.
        7 -> navController.navigate("browser/${URLEncoder.encode(value as String, "UTF-8")}")
        8 -> navController.navigate("edit/${(value as Number).toInt()}")
        else -> navController.navigate("reader/${(value as Number).toInt()}")
    }
}
