// Stand-in for Kotlin's IntProgression (its constructor is internal) as CoroutineTask's merged case 20 builds a range of page offsets: first, last, step; j is contains.
package nc

class h_2(private val first: Int, private val last: Int, private val step: Int) {
    fun j(value: Int): Boolean = IntProgression.fromClosedRange(first, last, step).contains(value)
}
