// Stand-in for kotlin.collections' toList as the merged paging code calls it.
package collections

object CollectionExtensions {
    fun <T> toList(items: Iterable<T>): List<T> = items.toList()
}
