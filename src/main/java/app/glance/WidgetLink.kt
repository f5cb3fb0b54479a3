/*
 * Holds the data for one link shown by the recent-links widget content.
 */
package app.glance

data class WidgetLink(
    val id: Int,
    val title: String,
    val url: String,
    val siteName: String?,
    val tags: List<String>,
    val createdAt: Long,
)
