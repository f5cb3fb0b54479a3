// Stand-in for paging's internal ViewportHint (the visible part of the list that drives prepend and append loads), as CapturingLambda's and SwitchLambda's merged hint handlers pass it.
package app.media

open class g2_2(
    @JvmField val presentedItemsBefore: Int,
    @JvmField val presentedItemsAfter: Int,
)
