// Stand-in for jsoup's Element as DelegatingHolder's merged text accumulator reads it: the tag's layout flags as plain fields and the whitespace-preservation check, which are package-private in jsoup.
package app.html

import org.jsoup.nodes.Element
import org.jsoup.nodes.Node

open class HtmlElement(tagName: String) : Element(tagName) {
    /**
     * formatAsBlock copies isBlock here, unlike jsoup, where p is a block but is not formatted as
     * one.
     */
    @JvmField
    val tag = TagFlags(tag().isBlock, tag().isBlock)

    class TagFlags(
        @JvmField var isBlock: Boolean,
        @JvmField var formatAsBlock: Boolean,
    )

    companion object {
        /** True when the node is inside (or is) an element whose tag keeps its whitespace, e.g. `pre`. */
        @JvmStatic
        fun preservesWhitespace(node: Node?): Boolean {
            var element = node as? Element
            while (element != null) {
                if (element.tag().preserveWhitespace()) {
                    return true
                }
                element = element.parent()
            }
            return false
        }
    }
}
