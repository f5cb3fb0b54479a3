// Stand-in for kotlinx.serialization's internal SerialDescriptor.hashCodeImpl, which the merged lambda in app/repository/LambdaDispatcher.kt (kind 16) calls for a descriptor's hash code.
package serialinternal

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.elementDescriptors

object DescriptorHashing {
    /** Combines the serial name, the type parameters and the elements' names and kinds. */
    @JvmStatic
    fun hashCodeOf(descriptor: SerialDescriptor, typeParameters: Array<SerialDescriptor>): Int {
        var result = descriptor.serialName.hashCode()
        result = 31 * result + typeParameters.contentHashCode()
        val elements = descriptor.elementDescriptors
        result = 31 * result + elements.fold(1) { acc, element -> 31 * acc + element.serialName.hashCode() }
        result = 31 * result + elements.fold(1) { acc, element -> 31 * acc + element.kind.hashCode() }
        return result
    }
}
