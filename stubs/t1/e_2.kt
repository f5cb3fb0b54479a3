// Stand-in for Glance's generated LayoutConfig proto message: dynamicMethod (b, 5 = new builder), getNextIndex (p), setNextIndex (m), clearLayout (l) and addLayout (k), as AddLinkSuspendLambda's merged layout save calls them.
package t1

class e_2 {
    @JvmField
    var nextIndex: Int = 0

    @JvmField
    val layouts: MutableList<g_2> = mutableListOf()

    /** Method 5 gives a new builder; the others are not used. */
    fun b(method: Int): Any? = d_2(this)

    fun p(): Int = nextIndex

    companion object {
        fun m(config: e_2, index: Int) {
            config.nextIndex = index
        }

        fun l(config: e_2) {
            config.layouts.clear()
        }

        fun k(config: e_2, definition: g_2) {
            config.layouts.add(definition)
        }
    }
}
