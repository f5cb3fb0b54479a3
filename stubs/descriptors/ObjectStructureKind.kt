// Stand-in for kotlinx.serialization's StructureKind.OBJECT object, reached through its INSTANCE field as in the merged lambdas of app/repository/LambdaDispatcher.kt.
package descriptors

import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

object ObjectStructureKind {
    /** StructureKind.OBJECT: the kind of a Kotlin object's serializer. */
    @JvmField
    val INSTANCE: SerialKind = StructureKind.OBJECT
}
