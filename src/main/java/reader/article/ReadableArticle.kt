package reader.article

/**
 * An article as the reader shows it: its HTML content with what is known about it.
 */
data class ReadableArticle(
    val title: String,
    val author: String?,
    val siteName: String?,
    val content: String,
    val excerpt: String?,
    val readingTimeMinutes: Int,
    val wordCount: Int
)
