// Stand-in for the RoomDatabase and InvalidationTracker internals that LinkPagingSource's merged Room paging code reads (Room 2.6 fields behind public calls of Room 2.8).
package room

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import java.util.concurrent.Executor

/** The executor that runs transactions (Room's backing field of transactionExecutor). */
val RoomDatabase.internalTransactionExecutor: Executor
    get() = transactionExecutor

/**
 * Room 2.6 opened the tracker here before a refresh. Room 2.8 initializes it when the database
 * opens its connection, and refreshVersionsSync (run by refreshRunnable) waits for that itself.
 */
fun InvalidationTracker.ensureInitialized() {
}

/** Checks the tables' versions and notifies the observers of the changed ones, on this thread. */
val InvalidationTracker.refreshRunnable: Runnable
    get() = Runnable { refreshVersionsSync() }
