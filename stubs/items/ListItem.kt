// Stand-in for a library list item that resolves to its value, as the merged lambda in app/repository/LambdaDispatcher.kt (kind 4) calls it.
package items

/** An item whose value is computed when asked. */
fun interface ListItem {
    fun resolve(): Any?
}
