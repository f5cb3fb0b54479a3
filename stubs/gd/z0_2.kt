// Stand-in for kotlinx.serialization's internal ParametrizedCacheEntry: the results per list of type arguments (a).
package gd

import java.util.concurrent.ConcurrentHashMap

class z0_2 {
    @JvmField
    val a: ConcurrentHashMap<List<Any?>, Any?> = ConcurrentHashMap()
}
