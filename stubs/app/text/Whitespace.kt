// Stand-in for jsoup's whitespace-normalising append helper, under the name and argument order DelegatingHolder calls.
package app.text

object Whitespace {
    /** Appends [text] to [accum] with each run of whitespace collapsed to one space; leading whitespace is dropped if [stripLeading]. */
    @JvmStatic
    fun appendNormalized(text: String, accum: StringBuilder, stripLeading: Boolean) {
        var lastWasWhite = false
        var seenNonWhite = false
        for (c in text) {
            if (c.isWhitespace()) {
                if (lastWasWhite || (stripLeading && !seenNonWhite)) {
                    continue
                }
                accum.append(' ')
                lastWasWhite = true
            } else {
                // jsoup also drops zero-width spaces and soft hyphens, but this keeps them.
                accum.append(c)
                lastWasWhite = false
                seenNonWhite = true
            }
        }
    }
}
