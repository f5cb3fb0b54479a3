// Stand-in for jsoup's TextNode as DelegatingHolder's merged text accumulator reads it: whole text, parent node and the trailing-whitespace check, which are package-private in jsoup.
package app.html

import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode

open class HtmlText(text: String) : TextNode(text) {
    fun wholeText(): String = getWholeText()

    val parentNode: Node?
        get() = parentNode()

    companion object {
        @JvmStatic
        fun endsWithWhitespace(accum: StringBuilder): Boolean =
            accum.isNotEmpty() && accum[accum.length - 1] == ' '
    }
}
