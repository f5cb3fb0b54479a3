// Stand-in for paging's internal PageFetcherSnapshot (t4.z0_2) with its doLoad, as SuspendLambdaCollector's merged hint collector calls it (under the name app.media.z0_2.b): each hint loads in its direction.
package app.media

import androidx.paging.LoadType

abstract class z0_2 : t4.z0_2() {
    /** Loads towards loadType as far as the hint asks. */
    abstract suspend fun doLoad(loadType: LoadType, hint: r_2)

    companion object {
        suspend fun b(snapshot: z0_2, loadType: LoadType, hint: r_2) {
            snapshot.doLoad(loadType, hint)
        }
    }
}
