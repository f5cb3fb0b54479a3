/*
 * Wraps an enum's entries array as a read-only, serializable list. Index lookups use each
 * constant's ordinal, so they take constant time.
 */
package enumeration

import java.io.Serializable

internal class EnumEntriesList<T : Enum<T>>(val entries: Array<T>) : AbstractList<T>(), EnumEntries<T>, Serializable {
    override val size: Int get() = entries.size

    override fun get(index: Int): T {
        AbstractList.checkElementIndex(index, entries.size)
        return entries[index]
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        // An ordinal counts only if that slot holds the same instance. For example, ordinal 5 in a
        // 3-entry array gives -1.
        return if (entries.getOrNull(ordinal) === element)
            ordinal
        else
            -1
    }

    override fun lastIndexOf(element: T): Int = indexOf(element)

    override fun contains(element: T): Boolean =
        entries.getOrNull(element.ordinal) === element
}
