// Stand-in for NavGraph as the merged popUpTo builder of app/config/nav/DispatchLambda.kt reads it: its start destination id (q) and findNode (m).
package androidx.navigation

open class d0_2(id: Int, @JvmField val q: Int) : b0_2(id) {
    /** The destinations directly in this graph, by id. */
    @JvmField
    val nodes: LinkedHashMap<Int, b0_2> = LinkedHashMap()

    /** The destination with this id in this graph, or when searchParents in its parents. */
    fun m(id: Int, searchParents: Boolean): b0_2? =
        nodes[id] ?: if (searchParents) i?.m(id, true) else null
}
