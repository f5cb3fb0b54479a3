/*
 * Predicate over a captured Bundle: for either value of h it returns true exactly when the string
 * argument is not a key in that bundle.
 */
package androidx.navigation

import android.os.Bundle
import kotlin.jvm.internal.Lambda

class y_2(
    @JvmField
    val h: Int,
    @JvmField
    val i: Bundle,
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (h) {
            0 -> {
                val key = (p1 as String)
                !i.containsKey(key)
            }

            else -> {
                val id = (p1 as String)
                !i.containsKey(id)
            }
        }
    }
}
