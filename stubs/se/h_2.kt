// Stand-in for Guava's Ascii.toLowerCase as TaggedDispatcher's merged WebVTT CSS parser calls it (under the name o0); it uses the real one.
package se

import com.google.common.base.Ascii

object h_2 {
    fun o0(string: String): String = Ascii.toLowerCase(string)
}
