/*
 * Each constant is itself a function on a JsonBuilder, so it can be passed straight as the
 * builderAction when a Json instance is built.
 */
package app.data.sources

import kotlinx.serialization.json.JsonBuilder

internal enum class JsonConfig : (JsonBuilder) -> Unit {
    EXPORT_JSON {
        override fun invoke(jb: JsonBuilder) {
            jb.prettyPrint = true
            jb.ignoreUnknownKeys = true
        }
    },
    /**
     * Same unknown-key tolerance as the export setting, but output stays compact.
     */
    LENIENT_JSON {
        override fun invoke(jb: JsonBuilder) {
            jb.ignoreUnknownKeys = true
        }
    }
}
