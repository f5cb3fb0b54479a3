// Stand-in name for paging's PagingData, as SuspendLambdaCollector's merged paging branches name it (app.media.g1_2).
package app.media

typealias g1_2 = androidx.paging.PagingData<Any>
