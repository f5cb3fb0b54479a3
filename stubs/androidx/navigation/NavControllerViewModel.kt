// Stand-in for navigation-runtime's NavControllerViewModel (gone in navigation 2.10), whose getInstance is the merged androidx/navigation/u_2.kt: the ViewModel a NavController keeps in its host's ViewModelStore, created through FACTORY.
package androidx.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class NavControllerViewModel : ViewModel() {
    companion object {
        /** Creates the NavControllerViewModel. */
        @JvmField
        val FACTORY: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = NavControllerViewModel() as T
        }
    }
}
