// Stand-in for Ktor's URL codecs (URL_ALPHABET, URL_PROTOCOL_PART, percentEncode; Ktor is not served), as the merged URL encoder of app/config/nav/DispatchLambda2.kt uses them.
package encoding

object UrlEncoding {
    /** Letters and digits, which are never encoded. */
    @JvmField
    val alphabet: List<Byte> = (('a'..'z') + ('A'..'Z') + ('0'..'9')).map { it.code.toByte() }

    /** Characters of a URL's syntax, which are kept as they are. */
    @JvmField
    val protocolChars: List<Byte> = listOf(
        ':', '/', '?', '#', '[', ']', '@', '!', '$', '&', '\'', '(', ')', '*', ',', ';', '=', '-', '.', '_', '~', '+',
    ).map { it.code.toByte() }

    /** The byte as "%XX", in upper-case hexadecimal. */
    fun percentEncode(value: Byte): String = "%%%02X".format(value.toInt() and 0xFF)
}
