// Stand-in for navigation-compose's DialogHost disposal callback (internal): when a dialog entry leaves, it is dropped from the tracked entries; MultiCaseLambda's merged DisposableEffect returns it.
package s4

import androidx.compose.runtime.DisposableEffectResult
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator

class i_2(
    private val navigator: DialogNavigator,
    private val entry: NavBackStackEntry,
    private val trackedEntries: MutableList<NavBackStackEntry>,
) : DisposableEffectResult {
    /**
     * Navigator unused; navigation-compose also completes the entry's transition.
     */
    override fun dispose() {
        trackedEntries.remove(entry)
    }
}
