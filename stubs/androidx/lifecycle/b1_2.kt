// Stand-in for ViewModelProvider as the merged SavedStateHandle lambda in app/repository/LambdaDispatcher.kt calls it, with get(key, modelClass) under the name b.
package androidx.lifecycle

/** Gets the owner's ViewModel stored under a key, creating it with [factory] when absent. */
class b1_2(private val owner: ViewModelStoreOwner, private val factory: ViewModelProvider.Factory) {

    /** The ViewModel stored under [key] in the owner's store, created by the factory if absent. */
    fun <T : ViewModel> b(modelClass: Class<T>, key: String): T =
        ViewModelProvider(owner, factory).get(key, modelClass)
}
