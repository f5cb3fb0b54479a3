// Stand-in for a library class with a process-wide instance, created once from a source, as the merged lambda in app/repository/LambdaDispatcher.kt (kind 24) reads it.
package lazystate

/** Asks for the process-wide instance; [source] produces it if none exists yet. */
class CachedInstance(@JvmField val source: () -> Any) {

    companion object {
        /** The companion itself, the lock the instance is created under. */
        @JvmField
        val COMPANION = this

        /** The process-wide instance, null until first created. */
        @JvmStatic
        var cached: Any? = null
    }
}
