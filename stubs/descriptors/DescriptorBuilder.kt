// Stand-in for the name DescriptorBuilder, under which app/config/nav/DispatchLambda2.kt names kotlinx.serialization's ClassSerialDescriptorBuilder.
package descriptors

typealias DescriptorBuilder = kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
