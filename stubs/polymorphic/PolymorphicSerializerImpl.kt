// Stand-in for the name PolymorphicSerializerImpl, under which app/repository/LambdaDispatcher.kt names kotlinx.serialization's PolymorphicSerializer.
package polymorphic

typealias PolymorphicSerializerImpl = kotlinx.serialization.PolymorphicSerializer<*>
