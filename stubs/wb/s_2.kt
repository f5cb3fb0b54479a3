// Stand-in for the standard library's internal collectionSizeOrDefault as TaggedDispatcher calls it (under the name f0).
package wb

object s_2 {
    /** The size of a collection, otherwise default. */
    fun f0(iterable: Iterable<*>, default: Int): Int = if (iterable is Collection<*>) iterable.size else default
}
