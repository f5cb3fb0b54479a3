/*
 * Zero-argument function object returning the result of ta.f_2() on each call, shared through
 * INSTANCE.
 */
package app.config.nav

import kotlin.jvm.internal.Lambda

class StoreFactory(arity: Int) : Lambda<Any?>(arity), () -> Any? {

    override fun invoke(): Any? {
        return ta.f_2()
    }

    companion object {
        @JvmField
        val INSTANCE = StoreFactory(0)
    }
}
