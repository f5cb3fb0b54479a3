// Stand-in for the merged holder class that TaggedDispatcher's WebVTT parser builds with type 12 (media3's WebvttSubtitle): the type and the list of parsed cues.
package ai.config

class TaggedHolder(@JvmField val type: Int, @JvmField val first: Any?)
