// Stand-in for media3's package-private MediaSourceList.MediaSourceHolder as TaggedDispatcher's forwarding listener reads it: uid (b), active period ids (c), first window index in the child (d).
package p2

import app.adapters.b0_2

class y0_2(@JvmField val b: Any) {
    @JvmField
    val c: MutableList<b0_2> = ArrayList()

    @JvmField
    var d: Int = 0
}
