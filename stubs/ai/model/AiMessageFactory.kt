// Stand-in for the Google AI client SDK's content builder function (the SDK is not served here):
// one Content of the given role holding the text the block returns.
package ai.model

object AiMessageFactory {
    @JvmStatic
    fun create(role: String, text: () -> String): Content {
        val builder = ContentBuilder()
        builder.role = role
        builder.addText(text())
        return Content(builder.role, builder.entries)
    }
}
