// Stand-in for the member i of kotlin.Pair, as ResultMapper's merged mode 5 reads it: its second component.
package vb

val Pair<*, *>.i: Any?
    get() = second
