// Stand-in for jsoup's CharacterReader position as TaggedDispatcher's merged ParseError reads it (the package-private posLineCol under the name w); it wraps the real reader.
package ve

import org.jsoup.parser.CharacterReader

class a_2(@JvmField val reader: CharacterReader) {
    /** The reader's current position as "line:column". */
    fun w(): String = "${reader.lineNumber()}:${reader.columnNumber()}"
}
