// Stand-in for Ktor's HttpRequestData (Ktor is not served), the request that MultiCaseLambda's merged body read names in its timeout error.
package ka

class e_2(@JvmField val url: String)
