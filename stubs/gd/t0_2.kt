// Stand-in for kotlinx.serialization's internal MutableSoftReference: a soft reference (reference) refilled from a factory under a lock (getOrSetWithLock as a).
package gd

import java.lang.ref.SoftReference

class t0_2 {
    @JvmField
    @Volatile
    var reference: SoftReference<Any?> = SoftReference(null)

    @Synchronized
    fun a(factory: () -> Any?): Any? {
        reference.get()?.let { return it }
        val value = factory()
        reference = SoftReference(value)
        return value
    }
}
