// Stand-in for Ktor's HttpTimeoutConfig (Ktor is not served) as CoroutineTask's merged request-timeout killer (case 11) reads it: a is the request timeout in milliseconds.
package ga

class g0_2(@JvmField val a: Long?)
