// Stand-in for kotlinx.serialization's buildSerialDescriptor as the merged polymorphic descriptor of app/config/nav/DispatchLambda2.kt calls it (DescriptorFactory.build).
package factories

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

object DescriptorFactory {
    /** A descriptor named serialName of the given kind, without elements. */
    @OptIn(InternalSerializationApi::class)
    fun build(serialName: String, kind: SerialKind): SerialDescriptor = buildSerialDescriptor(serialName, kind)
}
