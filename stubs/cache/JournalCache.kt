// Stand-in for OkHttp's DiskLruCache as the merged journal-error callback of app/config/nav/DispatchLambda2.kt marks it (its private hasJournalErrors flag).
package cache

class JournalCache {
    /** True once writing the journal failed; the cache then rebuilds it. */
    @JvmField
    var hasJournalErrors: Boolean = false
}
