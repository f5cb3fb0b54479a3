// Stand-in for the builder lambda of kotlinx.serialization's ObjectSerializer descriptor (it only sets the annotations), which app/repository/LambdaDispatcher.kt passes as kind 1.
package serialhelpers

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import serialinternal.ObjectSerializerImpl

/** Gives the descriptor being built the object serializer's annotations; an object has no elements. */
class ElementsLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : (ClassSerialDescriptorBuilder) -> Unit {

    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        builder.annotations = (target as ObjectSerializerImpl).annotations
    }
}
