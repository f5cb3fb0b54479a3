/*
 * Wraps System.currentTimeMillis as a zero-argument Kotlin function reference; CLOCK is the shared
 * instance, and each invoke reads the current wall-clock time in milliseconds.
 */
package app.imageloader

import kotlin.jvm.internal.FunctionReferenceImpl

class ClockReference(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), () -> Any? {
    companion object {
        @JvmField
        val CLOCK = ClockReference(
            0,
            System::class.java,
            "currentTimeMillis",
            "currentTimeMillis()J",
            0
        )
    }

    override fun invoke(): Long {
        return System.currentTimeMillis()
    }
}
