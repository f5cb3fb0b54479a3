// Stand-in for ViewModelProvider's (store, factory, extras) constructor, as androidx/navigation/u_2.kt calls it under the name of the stand-in b1_2.
package androidx.lifecycle

/** A provider of the ViewModels in [store], created with [factory]; extrasMask (the default-arguments mask) is not used. */
fun b1_2(store: ViewModelStore, factory: ViewModelProvider.Factory, extrasMask: Int): b1_2 =
    b1_2(object : ViewModelStoreOwner {
        override val viewModelStore: ViewModelStore = store
    }, factory)
