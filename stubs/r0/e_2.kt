// Stand-in for androidx.core's package-private FontRequestWorker.TypefaceResult: the typeface (a) and the result code (b, 0 when it succeeded).
package r0

import android.graphics.Typeface

class e_2(@JvmField val a: Typeface?, @JvmField val b: Int)
