// Stand-in for the Paint Coil's decoder draws rotated and flipped bitmaps with (Coil is not served), as the merged decoder lambda in app/repository/LambdaDispatcher.kt uses it.
package imagedecode

import android.graphics.Paint

object DecodePaint {
    /** Filters the bitmap when it is transformed. */
    @JvmField
    val PAINT = Paint(Paint.FILTER_BITMAP_FLAG)
}
