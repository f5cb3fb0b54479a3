// Stand-in for kotlinx.serialization's PolymorphicKind.OPEN object, reached through its INSTANCE field as in the merged lambdas of app/repository/LambdaDispatcher.kt.
package descriptors

import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialKind

object OpenPolymorphicKind {
    /** PolymorphicKind.OPEN: the kind of a polymorphic serializer open to any subclass. */
    @JvmField
    val INSTANCE: SerialKind = PolymorphicKind.OPEN
}
