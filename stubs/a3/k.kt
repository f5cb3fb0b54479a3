// Stand-in for the merged lambda of ResourcesCompat.FontCallback that reports a retrieved font: i is the callback.
package a3

class k(@JvmField val i: Any?)
