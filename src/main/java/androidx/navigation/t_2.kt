/*
 * Single-argument lambda over one capture i, with h choosing the block. Block 0 tests the string
 * argument for equality with i, where null matches null. Block 1 returns true when the key appears
 * in none of z_2's argument collections. The default block passes an entry's destination through
 * u0_2.c and returns the same entry, a new one from NavigationHelper.create, or null.
 */
package androidx.navigation

import navhelper.NavigationHelper
import kotlin.jvm.internal.Lambda

class t_2(
    @JvmField
    val i: Any?,
    @JvmField
    val h: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (h) {
            0 -> {
                p1 as String? == i as String?
            }

            1 -> {
                val key = p1 as String
                val deepLink = i as z_2
                val pathArgs = deepLink.b
                val queryArgs = ArrayList<Any?>()
                // Reading value runs each lazy's initializer on first access, so the first call
                // builds the map and the list.
                for (param in ((deepLink.f as Lazy<*>).value as Map<*, w>).values) {
                    queryArgs.addAll(param.b)
                }
                !(pathArgs + queryArgs + ((deepLink.i as Lazy<*>).value as List<*>)).contains(key)
            }

            else -> {
                val entry = p1 as k
                val navigator = i as u0_2
                val destination = entry.i
                if (destination != null) {
                    entry.a()
                    val navigated = navigator.c(destination)
                    if (navigated != null) {
                        // == uses equals, so an equal result keeps the original entry rather than
                        // building a new one.
                        if (navigated == destination) {
                            return entry
                        }
                        val state = navigator.b()
                        val args = navigated.j(entry.a())
                        val controller = state.h
                        return NavigationHelper.create(controller.a_3, navigated, args, controller.g(), controller.p)
                    }
                }
                null
            }
        }
    }

    // Maps back stack entries through the navigator; the options argument is not used.
    constructor(navigator: u0_2?, navOptions: j0_2?) : this(navigator, 2)
}
