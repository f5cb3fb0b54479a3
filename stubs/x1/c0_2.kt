// Stand-in for Glance's internal session-timeout request, whose deadline (b) MultiCaseLambda's merged session-timeout update compares and stores.
package x1

class c0_2(@JvmField val b: Long)
