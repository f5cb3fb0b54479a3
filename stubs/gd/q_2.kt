// Stand-in for kotlinx.serialization's internal ClassValueReferences: one soft-reference holder per class, created on first lookup.
package gd

import java.util.concurrent.ConcurrentHashMap

class q_2 {
    /**
     * This map keeps classes strongly reachable, whereas the library holds them in a ClassValue
     * tied to each class.
     */
    private val holders = ConcurrentHashMap<Class<*>, t0_2>()

    fun get(type: Class<*>): Any? = holders.computeIfAbsent(type) { t0_2() }
}
