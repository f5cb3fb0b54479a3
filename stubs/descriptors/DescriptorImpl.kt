// Stand-in for kotlinx.serialization's internal SerialDescriptorImpl (a descriptor with named elements and type parameters), as the merged lambdas in app/repository/LambdaDispatcher.kt read it.
package descriptors

import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

/** A descriptor whose elements are given as parallel arrays of names and descriptors. */
@OptIn(SealedSerializationApi::class)
class DescriptorImpl(
    override val serialName: String,
    override val kind: SerialKind,
    @JvmField val elementNames: Array<String>,
    @JvmField val elementDescriptors: Array<SerialDescriptor>,
    @JvmField val typeParameters: Array<SerialDescriptor>,
) : SerialDescriptor {

    override val elementsCount: Int get() = elementNames.size

    override fun getElementName(index: Int): String = elementNames[index]

    /**
     * An unknown name gives -1 here, which equals CompositeDecoder.DECODE_DONE; the library
     * returns CompositeDecoder.UNKNOWN_NAME, which is -3.
     */
    override fun getElementIndex(name: String): Int = elementNames.indexOf(name)

    override fun getElementAnnotations(index: Int): List<Annotation> = emptyList()

    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]

    override fun isElementOptional(index: Int): Boolean = false
}
