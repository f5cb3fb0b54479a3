// Stand-in for the name vb.g_2, under which ResultMapper's merged mode 5 names kotlin.Pair; i is its second component.
package vb

typealias g_2<A, B> = Pair<A, B>

val Pair<*, *>.i: Any?
    get() = second
