// Stand-in for Glance's internal session manager scope, whose map of running sessions by key (a) AddLinkSuspendLambda's merged session lookup reads.
package x1

class o_2 {
    @JvmField
    val a: MutableMap<String?, j_2> = mutableMapOf()
}
