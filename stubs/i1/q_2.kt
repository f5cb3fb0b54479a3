// Stand-in for emoji2's package-private EmojiProcessor.EmojiProcessCallback that TaggedDispatcher's merged add-span callback implements (handleEmoji and getResult under the names e and g).
package i1

interface q_2 {
    fun e(text: CharSequence, start: Int, end: Int, style: y_2): Boolean

    fun g(): Any?
}
