// Stand-in for the merged lambda class that TaggedDispatcher's font callback posts with kind 14: it hands the retrieved typeface to the FontRequestCallback.
package y7

import android.graphics.Typeface
import androidx.core.provider.FontsContractCompat

class s_2(@JvmField val kind: Int, @JvmField val callback: Any?, @JvmField val typeface: Any?) : Runnable {
    override fun run() {
        (callback as FontsContractCompat.FontRequestCallback).onTypefaceRetrieved(typeface as Typeface)
    }
}
