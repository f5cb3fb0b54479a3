// Stand-in for WorkManager's JobListenableFuture (a ListenableFuture that follows a Job; internal and absent from the served version): the future it completes (underlying).
package work

import androidx.work.impl.utils.futures.SettableFuture

class JobFuture(@JvmField val underlying: SettableFuture<Any?> = SettableFuture.create())
