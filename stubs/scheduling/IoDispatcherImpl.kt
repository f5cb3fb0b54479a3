// Stand-in for kotlinx.coroutines' internal DefaultIoScheduler object (Dispatchers.IO), reached through its INSTANCE field as in app/repository/LambdaDispatcher.kt.
package scheduling

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object IoDispatcherImpl {
    /** Dispatchers.IO. */
    @JvmField
    val INSTANCE: CoroutineDispatcher = Dispatchers.IO
}
