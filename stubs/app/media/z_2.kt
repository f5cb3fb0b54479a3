// Stand-in name for paging's LoadType, as SuspendLambdaCollector's merged hint collector names it (app.media.z_2).
package app.media

typealias z_2 = androidx.paging.LoadType
