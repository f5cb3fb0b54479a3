// Stand-in for a library class holding a lazy value, which a lambda in app/repository/LambdaDispatcher.kt (kind 23) initializes.
package lazystate

/** Holds [lazyValue], computed on first access. */
class LazyValueHolder(@JvmField val lazyValue: Lazy<*>)
