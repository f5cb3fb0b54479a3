// Stand-in for Guava's MoreObjects.ToStringHelper.ValueHolder: a value (i) and the next holder (j); the constructor argument is the merged class's case and is not read.
package w5

/**
 * Lacks Guava's name field.
 */
class d_2(@Suppress("UNUSED_PARAMETER") kind: Int) {
    @JvmField
    var i: Any? = null

    @JvmField
    var j: d_2? = null
}
