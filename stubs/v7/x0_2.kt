// Stand-in for Guava's RegularImmutableList: its empty instance (l).
package v7

import com.google.common.collect.ImmutableList

class x0_2 {
    companion object {
        @JvmField
        val l: List<Any?> = ImmutableList.of()
    }
}
