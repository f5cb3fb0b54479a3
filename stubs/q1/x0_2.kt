// Stand-in for Glance's internal LayoutConfiguration, whose layout-to-index map (b) and set of used indexes (e) AddLinkSuspendLambda's merged layout save reads.
package q1

class x0_2(
    @JvmField val b: Map<Any?, Int>,
    @JvmField val e: Set<Int>,
)
