// Stand-in for the comparator (compare, under the name i) that the merged predicate of app/config/nav/DispatchLambda.kt (case 19) applies.
package md

import ld.a_2
import ue.k

class c_2(private val comparator: (k, a_2) -> Int) {
    fun i(value: k, bound: a_2): Int = comparator(value, bound)
}
