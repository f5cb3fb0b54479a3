/*
 * Holds one bookmark's fields; the tag list is mutable and addDate is nullable.
 */
package app.data.sources

data class ParsedBookmark(
    val url: String,
    val title: String,
    val description: String,
    val tags: ArrayList<String>,
    val isPrivate: Boolean,
    val addDate: Long?
)
