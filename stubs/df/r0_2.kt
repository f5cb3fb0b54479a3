// Stand-in for Guava's MoreObjects.ToStringHelper as MultiTaskRunnable's merged toString fills it: a class name and a chain of value holders whose tail is k (the second constructor argument is the merged class's case and is not read).
package df

import w5.d_2

class r0_2(private val className: String, @Suppress("UNUSED_PARAMETER") kind: Int) {
    private val head = d_2(0)

    /** The last holder of the chain; a new value is linked after it. */
    @JvmField
    var k: d_2 = head

    /** The class name followed by the held values, e.g. "Name{a, b}". */
    override fun toString(): String {
        val text = StringBuilder(32).append(className).append('{')
        var holder = head.j
        var separator = ""
        while (holder != null) {
            // Only the value is written here; Guava writes named entries as name=value and prints
            // arrays by their content.
            text.append(separator).append(holder.i)
            separator = ", "
            holder = holder.j
        }
        return text.append('}').toString()
    }
}
