// Stand-in for Glance's internal Session (androidx.glance.session.Session), the value that AddLinkSuspendLambda's merged session lookup returns.
package x1

open class j_2(@JvmField val key: String)
