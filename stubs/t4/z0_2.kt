// Stand-in for paging's internal PageFetcherSnapshot as CoroutineTask's merged case 19 hands it to its retry collector (t4.x0_2): retry reloads what failed, in the given scope.
package t4

import kotlinx.coroutines.CoroutineScope

abstract class z0_2 {
    abstract suspend fun retry(scope: CoroutineScope)
}
