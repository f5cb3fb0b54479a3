// Stand-in for emoji2's package-private UnprecomputeTextOnModificationSpannable: the spannable that TaggedDispatcher's merged add-span callback adds emoji spans to.
package i1

import android.text.Spannable

/**
 * Calls go straight to spannable here, while emoji2's class first turns precomputed text into a
 * plain spannable before a change.
 */
class b0_2(@JvmField val spannable: Spannable) : Spannable by spannable
