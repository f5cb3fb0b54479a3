// Stand-in for the rule node that TaggedDispatcher's merged rule walk visits: whether it applies (m()), its name (j) and its children (m).
package jb

class e_2(@JvmField val j: Any?, @JvmField val m: List<*>?, private val applies: Boolean) {
    fun m(): Boolean = applies
}
