// Stand-in for the merged lambda class that TaggedDispatcher's font callback posts with kind 1: it passes the failure code to the FontRequestCallback.
package com.google.android.material.datepicker

import androidx.core.provider.FontsContractCompat

class g_2(@JvmField val callback: Any?, @JvmField val code: Int, @JvmField val kind: Int) : Runnable {
    override fun run() {
        (callback as FontsContractCompat.FontRequestCallback).onTypefaceRequestFailed(code)
    }
}
