// Stand-in for the name PolymorphicTypeSerializer, under which app/config/nav/DispatchLambda2.kt names kotlinx.serialization's PolymorphicSerializer.
package serialization

typealias PolymorphicTypeSerializer = kotlinx.serialization.PolymorphicSerializer<*>
