// Stand-in for the merged lambda class (kind 7) that TaggedDispatcher's TextView constructor creates around itself; only its construction is visible there.
package androidx.fragment.app

class f_2(@JvmField val owner: Any?, @JvmField val kind: Int)
