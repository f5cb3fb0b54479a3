// Stand-in for Job.invokeOnCompletion as CoroutineTask's merged case 17 calls it on a Job under the name l.
package sc

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job

fun Job.l(handler: (Throwable?) -> Unit): DisposableHandle = invokeOnCompletion(handler)
