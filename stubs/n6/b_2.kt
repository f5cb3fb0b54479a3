// Stand-in for coil's Dimension.Undefined (a side with no set size; coil is not served), as ResultMapper's merged modes 1 and 2 use it: f is its single instance.
package n6

object b_2 {
    @JvmField
    val f: b_2 = this
}
