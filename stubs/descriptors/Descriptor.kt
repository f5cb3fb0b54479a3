// Stand-in for the name Descriptor, under which app/repository/LambdaDispatcher.kt names kotlinx.serialization's SerialDescriptor.
package descriptors

typealias Descriptor = kotlinx.serialization.descriptors.SerialDescriptor
