// Stand-in for Ktor's StringValuesBuilder (Ktor is not served) as SwitchLambda's merged header copy calls its appendAll (y).
package h8

open class e_2 {
    @JvmField
    val values: MutableMap<String, MutableList<String>> = linkedMapOf()

    /** Adds every value under name. */
    fun y(name: String, values: List<*>) {
        // Names match exactly and values go unchecked here, while Ktor's header builder ignores
        // name case.
        this.values.getOrPut(name) { mutableListOf() }.addAll(values.map { it.toString() })
    }
}
