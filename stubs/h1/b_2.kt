// Stand-in for DataStore's MutablePreferences as AddLinkSuspendLambda's merged Glance provider bookkeeping uses it through its internal constructor and map (a), get (a), set (b) and toPreferences (c).
package h1

class b_2(@JvmField val a: MutableMap<Any?, Any?>, private val startFrozen: Boolean) {
    /** The value stored under key, or null. */
    fun a(key: Any?): Any? = a[key]

    /** Stores value under key. */
    fun b(key: Any?, value: Any?) {
        // startFrozen is ignored, so frozen copies accept writes, where DataStore throws; a null
        // value is stored instead of removing the key.
        a[key] = value
    }

    /** A frozen copy of these preferences. */
    fun c(): b_2 = b_2(LinkedHashMap(a), true)
}
