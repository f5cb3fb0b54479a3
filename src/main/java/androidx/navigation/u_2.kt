/*
 * Obtains a NavControllerViewModel from the given ViewModelStore by handing the store and
 * NavControllerViewModel.FACTORY to b1_2 and requesting that class.
 */
@file:JvmName("u_2")

package androidx.navigation

import androidx.lifecycle.b1_2
import androidx.lifecycle.ViewModelStore

fun a(viewModelStore: ViewModelStore): NavControllerViewModel {
    var store = viewModelStore
    var factory = NavControllerViewModel.FACTORY
    val provider = b1_2(store, factory, 0)
    return provider.a(NavControllerViewModel::class.java)
}
