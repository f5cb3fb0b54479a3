// Stand-in for kotlinx.serialization's buildSerialDescriptor, under the name Builders.buildDescriptor with the type parameters passed as an array, as the merged lambdas in app/repository/LambdaDispatcher.kt call it.
package helpers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

object Builders {
    /** A descriptor named [serialName] of [kind], whose elements [builder] adds. */
    @OptIn(InternalSerializationApi::class)
    @JvmStatic
    fun buildDescriptor(
        serialName: String,
        kind: SerialKind,
        typeParameters: Array<SerialDescriptor>,
        builder: (ClassSerialDescriptorBuilder) -> Unit,
    ): SerialDescriptor = buildSerialDescriptor(serialName, kind, *typeParameters, builder = builder)
}
