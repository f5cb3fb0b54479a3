// Stand-in for the library factory that creates CachedInstance's process-wide instance, as the merged lambda in app/repository/LambdaDispatcher.kt (kind 24) calls it.
package lazystate

object CachedInstanceFactory {
    /** A new instance, produced by [source]; the caller holds [companion]'s lock. */
    @JvmStatic
    fun create(companion: CachedInstance.Companion, source: () -> Any): Any = source()
}
