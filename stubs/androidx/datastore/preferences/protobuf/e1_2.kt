// Stand-in for kotlin.NoWhenBranchMatchedException under the obfuscated name e1_2, thrown by the merged Coil decoder lambda in app/repository/LambdaDispatcher.kt when an enum ordinal matches no branch.
package androidx.datastore.preferences.protobuf

/** Thrown when a `when` over an enum's ordinal meets a value it has no branch for. */
class e1_2(@JvmField val kind: Int) : NoWhenBranchMatchedException()
