// Stand-in for emoji2's EmojiCompat.SpanFactory that TaggedDispatcher's merged add-span callback holds in second; the call site only checks its type.
package ga

interface b0_2
