// Stand-in for emoji2's TypefaceEmojiRasterizer as TaggedDispatcher's merged add-span callback reads it: the cache flags (c), where bit 4 means the system renders the emoji.
package i1

class y_2 {
    @JvmField
    var c: Int = 0
}
