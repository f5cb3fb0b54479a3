// Stand-in for ViewModelProvider.get(modelClass), which androidx/navigation/u_2.kt calls under the name a on the stand-in androidx.lifecycle.b1_2.
package androidx.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.b1_2

/** The ViewModel of [modelClass] under the provider's default key, created if absent. */
fun <T : ViewModel> b1_2.a(modelClass: Class<T>): T =
    b(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.canonicalName)
