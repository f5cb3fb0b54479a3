/*
 * Carries a link's URL, title, Markdown body and tags together.
 */
package app.todo

data class TodoShaarliPayload(
    val url: String,
    val title: String,
    val markdownBody: String,
    val tags: List<String>
)
