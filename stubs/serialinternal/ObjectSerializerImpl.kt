// Stand-in for kotlinx.serialization's internal ObjectSerializer (the serializer of a Kotlin object), as the merged lambdas in app/repository/LambdaDispatcher.kt read it.
package serialinternal

/** The serializer of [objectInstance], serialized under [serialName] with [annotations]. */
class ObjectSerializerImpl(
    @JvmField val serialName: String,
    @JvmField val objectInstance: Any,
    @JvmField val annotations: List<Annotation> = emptyList(),
)
