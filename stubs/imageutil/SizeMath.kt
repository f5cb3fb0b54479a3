// Stand-in for Coil's Dimension.toPx (Coil is not served), as the merged decoder lambda in app/repository/LambdaDispatcher.kt calls it.
package imageutil

import imagedecode.DecodeScale

object SizeMath {
    /**
     * [dimension] in pixels; an undefined one counts as the smallest value when filling and the
     * largest when fitting, so it never decides the scale.
     */
    @JvmStatic
    fun toPixels(dimension: Int?, scale: DecodeScale): Int = dimension ?: when (scale) {
        DecodeScale.FILL -> Int.MIN_VALUE
        DecodeScale.FIT -> Int.MAX_VALUE
    }
}
