// Stand-in for Ktor's Attributes (Ktor is not served), the keyed map of an HTTP client, as the merged plugin install of app/config/nav/DispatchLambda2.kt reads and fills it.
package app.ktor.util

interface Attributes {
    /** The value under key, first storing what block gives when there is none. */
    fun computeIfAbsent(key: AttributeKey, block: () -> Any?): Any?

    /** Stores value under key, replacing any earlier one. */
    fun put(key: AttributeKey, value: Any)
}
