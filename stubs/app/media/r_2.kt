// Stand-in for paging's internal GenerationalViewportHint, as SuspendLambdaCollector's merged hint collector receives it: the generation it belongs to and the access hint (app.media.g2_2).
package app.media

class r_2(@JvmField val generationId: Int, @JvmField val hint: g2_2)
