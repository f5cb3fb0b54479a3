// Stand-in for media3's WebvttCssParser as TaggedDispatcher's merged WebVTT parser uses it: its scratch buffer (a) and string builder (b), and the tokenizer helpers and patterns.
package m4

import java.util.regex.Pattern
import l2.r_2

class a_2 {
    @JvmField
    val a: r_2 = r_2()

    @JvmField
    val b: StringBuilder = StringBuilder()

    companion object {
        /** Voice attribute selector, e.g. [voice="Bob"]; group 1 is the voice. */
        @JvmField
        val c: Pattern = Pattern.compile("\\[voice=\"([^\"]*)\"\\]")

        /** Font size: group 1 is the number, group 2 the unit. */
        @JvmField
        val d: Pattern = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$")

        /** Skips whitespace and comments. */
        fun c(input: r_2) {
            var skipped = true
            while (input.a() > 0 && skipped) {
                skipped = skipWhitespace(input) || skipComment(input)
            }
        }

        /**
         * Returns the next token after whitespace and comments: an identifier, or else the single
         * next character; null at the end of input.
         */
        fun b(input: r_2, stringBuilder: StringBuilder): String? {
            c(input)
            if (input.a() == 0) return null
            val identifier = a(input, stringBuilder)
            if (identifier.isNotEmpty()) return identifier
            return input.u().toChar().toString()
        }

        /** Reads an identifier (letters, digits, '#', '-', '.', '_'); empty when none starts here. */
        fun a(input: r_2, stringBuilder: StringBuilder): String {
            stringBuilder.setLength(0)
            while (input.b < input.c) {
                val ch = (input.a[input.b].toInt() and 0xFF).toChar()
                val identifierChar = ch in 'A'..'Z' || ch in 'a'..'z' || ch in '0'..'9' ||
                    ch == '#' || ch == '-' || ch == '.' || ch == '_'
                if (!identifierChar) break
                stringBuilder.append(ch)
                input.b++
            }
            return stringBuilder.toString()
        }

        private fun skipWhitespace(input: r_2): Boolean {
            return when ((input.a[input.b].toInt() and 0xFF).toChar()) {
                ' ', '\t', '\r', '\n', '\u000C' -> {
                    input.G(1)
                    true
                }
                else -> false
            }
        }

        private fun skipComment(input: r_2): Boolean {
            val position = input.b
            val limit = input.c
            if (position + 2 > limit || input.a[position] != '/'.code.toByte() || input.a[position + 1] != '*'.code.toByte()) {
                return false
            }
            var i = position + 2
            while (i + 1 < limit && !(input.a[i] == '*'.code.toByte() && input.a[i + 1] == '/'.code.toByte())) {
                i++
            }
            input.F(if (i + 1 < limit) i + 2 else limit)
            return true
        }
    }
}
