// Stand-in name for paging's internal PageEvent (t4.h0_2), as SuspendLambdaCollector's merged page-event collector names it (app.media.h0_2).
package app.media

typealias h0_2 = t4.h0_2
