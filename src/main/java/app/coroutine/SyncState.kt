/*
 * Result types for background sync: SyncState tells how one run ended, LoadState tells what the
 * settings show, and LoadResult is another name for SyncState.
 */
package app.coroutine

/**
 * Outcome of one full sync (push then pull), as SyncWorker reads it: Success, a NetworkError that
 * is worth a retry, or an ErrorResult that is not.
 */
sealed class SyncState

typealias LoadResult = SyncState

object Success : SyncState() {
    /**
     * Printing the object gives its name instead of a class name with a hash.
     */
    override fun toString(): String = "Success"
}

/**
 * State of the sync work as the settings show it; ErrorState carries the failed work's message.
 */
sealed class LoadState

/** No sync work has run yet. */
object IdleResult : LoadState()

/** The sync work is running. */
object LoadingResult : LoadState()

/** The last sync work succeeded at [lastSync] (epoch milliseconds). */
data class SuccessResult(val lastSync: Long) : LoadState()
