// Stand-in for NavDeepLink as the merged missing-arguments filter of androidx/navigation/t_2.kt reads it: path argument names (b), query parameters by name (f, lazy) and fragment argument names (i, lazy); w stands in for its ParamQuery (argument names, b).
package androidx.navigation

class z_2(
    @JvmField val b: List<String>,
    @JvmField val f: Lazy<Map<String, w>>,
    @JvmField val i: Lazy<List<String>>,
)

/** One query parameter of a deep link: the argument names it holds. */
class w(@JvmField val b: List<String>)
