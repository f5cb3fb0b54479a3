// Stand-in for emoji2's TypefaceEmojiSpan that TaggedDispatcher's merged add-span callback creates for a rasterizer.
package i1

/**
 * Not a span in this stub; emoji2's TypefaceEmojiSpan is a ReplacementSpan that draws the emoji.
 */
class z_2(@JvmField val rasterizer: y_2)
