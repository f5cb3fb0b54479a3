// Stand-in for the name d1, under which the merged SavedStateHandle lambda in app/repository/LambdaDispatcher.kt casts its owner: it is lifecycle's ViewModelStoreOwner.
package androidx.lifecycle

typealias d1 = ViewModelStoreOwner
