// Stand-in for the lambda of NavGraph.findStartDestination (o): from a graph to its start destination, null for a plain destination.
package androidx.navigation

object b_2 {
    @JvmField
    val o: (b0_2) -> b0_2? = { destination -> (destination as? d0_2)?.let { it.m(it.q, true) } }
}
