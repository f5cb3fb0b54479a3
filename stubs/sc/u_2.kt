// Stand-in for kotlinx.coroutines' internal CompletedExceptionally: a job's final state when it failed with cause (a).
package sc

open class u_2(@JvmField val a: Throwable, @JvmField val handled: Boolean)
