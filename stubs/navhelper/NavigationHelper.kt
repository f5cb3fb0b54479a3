// Stand-in for NavBackStackEntry.Companion.create (navigation-runtime), which the merged entry-remapping lambda of androidx/navigation/t_2.kt calls to build the entry of a destination; here it builds the stand-in entry k.
package navhelper

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavControllerViewModel
import androidx.navigation.b0_2
import androidx.navigation.k

object NavigationHelper {
    /** A new back stack entry for [destination]; the stand-in entry keeps only its destination. */
    fun create(
        context: Context?,
        destination: b0_2,
        arguments: Bundle?,
        hostLifecycleState: Lifecycle.State,
        viewModelStoreProvider: NavControllerViewModel?,
    ): k = k(destination)
}
