// Stand-in for the playlist timeline class whose static field TaggedDispatcher's forwarding listener reads (and discards) before building the concatenated period uid.
package p2

object c1_2 {
    @JvmField
    val v: Any? = null
}
