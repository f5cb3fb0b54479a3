// Stand-in for kotlinx.serialization's internal KTypeWrapper: a cache-key element equal for equal types.
package gd

import kotlin.reflect.KType

/**
 * Unlike the library's wrapper, this class does not itself implement KType.
 */
class l0_2(@JvmField val type: KType) {
    override fun equals(other: Any?): Boolean = other is l0_2 && type == other.type

    override fun hashCode(): Int = type.hashCode()
}
