// Stand-in for coil's Size (coil is not served), as ResultMapper's merged modes 1 and 2 build it: a width and a height, each an n6.a_2 (pixels) or n6.b_2.f (undefined); c is ORIGINAL.
package n6

data class g_2(val width: Any, val height: Any) {
    companion object {
        /** Both sides undefined: the image's own size. */
        @JvmField
        val c: g_2 = g_2(b_2.f, b_2.f)
    }
}
