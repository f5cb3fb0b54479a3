// Stand-in for the builder lambda of kotlinx.serialization's PolymorphicSerializer descriptor (elements "type" and "value"), which app/repository/LambdaDispatcher.kt passes as kind 2.
package builderlambdas

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/** Adds the polymorphic "type" (a String) and "value" (contextual) elements of [target]'s descriptor. */
class DescriptorElementsLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : (ClassSerialDescriptorBuilder) -> Unit {

    /**
     * Annotations are left unset here; the library's PolymorphicSerializer builder also copies the
     * serializer's class annotations onto the descriptor.
     */
    @OptIn(InternalSerializationApi::class)
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        val serializer = target as PolymorphicSerializer<*>
        builder.element("type", String.serializer().descriptor)
        builder.element(
            "value",
            buildSerialDescriptor(
                "kotlinx.serialization.Polymorphic<${serializer.baseClass.simpleName}>",
                SerialKind.CONTEXTUAL
            )
        )
    }
}
