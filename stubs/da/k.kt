// Stand-in for the private DATE_HEADERS set of Ktor's client engine utilities (Ktor is not served), which SwitchLambda's merged header merge reads as da.k.a: headers sent once per value.
package da

object k {
    @JvmField
    val a: Set<String> = setOf("Date", "Expires", "Last-Modified", "If-Modified-Since", "If-Unmodified-Since")
}
