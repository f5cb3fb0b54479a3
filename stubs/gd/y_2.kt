// Stand-in for kotlinx.serialization's internal EnumDescriptor: an ENUM descriptor named serialName whose constants are added one by one (addElement, as k), as TodoActionLambda's merged kind 10 builds it.
package gd

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder

/**
 * No equals or hashCode is overridden, so descriptors match only by identity, unlike the
 * library's, which compares name, kind and constants.
 */
@OptIn(kotlinx.serialization.SealedSerializationApi::class)
class y_2(override val serialName: String, elementsCount: Int) : SerialDescriptor {
    private val names = ArrayList<String>(elementsCount)

    /** Adds the next constant; isOptional is always false for enum constants. */
    fun k(name: String, isOptional: Boolean) {
        names.add(name)
    }

    override val kind: SerialKind get() = SerialKind.ENUM

    override val elementsCount: Int get() = names.size

    override fun getElementName(index: Int): String = names[index]

    override fun getElementIndex(name: String): Int =
        names.indexOf(name).takeIf { it >= 0 } ?: CompositeDecoder.UNKNOWN_NAME

    /**
     * Always empty in this stub; the library returns annotations pushed for each constant.
     */
    override fun getElementAnnotations(index: Int): List<Annotation> = emptyList()

    /** Each constant is described as an object named after the enum and the constant. */
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    override fun getElementDescriptor(index: Int): SerialDescriptor =
        buildSerialDescriptor("$serialName.${names[index]}", StructureKind.OBJECT)

    override fun isElementOptional(index: Int): Boolean = false
}
