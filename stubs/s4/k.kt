// Stand-in for navigation-compose's DialogNavigator.Destination as CapturingLambda's merged DialogHost body reads its (internal) content, q.
package s4

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry

class k(@JvmField val q: Function3<NavBackStackEntry, Composer, Int, Any?>)
