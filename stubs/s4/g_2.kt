// Stand-in for navigation-compose's ComposeNavigator.Destination as CapturingLambda's merged NavHost body reads its (internal) content, p.
package s4

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination

class g_2(
    @JvmField val p: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Any?>,
) : NavDestination("composable")
