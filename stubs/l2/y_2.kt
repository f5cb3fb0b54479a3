// Stand-in for the static fields of media3's Util that TaggedDispatcher reads: the empty byte array (f), and a field (a) it reads and discards before splitting a selector.
package l2

object y_2 {
    @JvmField
    val f: ByteArray = ByteArray(0)

    @JvmField
    val a: Any? = null
}
