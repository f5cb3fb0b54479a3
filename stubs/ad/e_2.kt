// Stand-in for kotlinx.coroutines' SelectImplementation (internal): g is trySelect, which completes the select with a clause and its result.
package ad

interface e_2 : f_2 {
    /** Selects the clause with the result; false when the select was already completed. */
    fun g(clauseObject: Any, result: Any?): Boolean
}
