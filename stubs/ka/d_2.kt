// Stand-in for Ktor's HttpRequestBuilder (Ktor is not served) as CoroutineTask's merged request-timeout killer (case 11) reads it: its URL builder (a_3) and its attributes (f).
package ka

class d_2(@JvmField val a_3: Url, @JvmField val f: Attributes) {
    /** The URL being built (Ktor's URLBuilder). */
    class Url(@JvmField var protocol: String, @JvmField var host: String, @JvmField var encodedPath: String) {
        /** Ktor's applyOrigin: a URL without a host takes the default origin's, here localhost. */
        fun a() {
            // Only the host is filled here; Ktor's applyOrigin also takes the origin's protocol
            // and port and leaves file URLs alone.
            if (host.isEmpty()) host = "localhost"
        }

        override fun toString(): String = "$protocol://$host$encodedPath"
    }

    /** The request attributes (Ktor's Attributes): d is getOrNull. */
    class Attributes(private val values: Map<Any, Any?>) {
        fun d(key: Any): Any? = values[key]
    }
}
