// Stand-in for Coil's DecodeResult (Coil is not served), as the merged decoder lambda in app/repository/LambdaDispatcher.kt returns it.
package imagedecode

import android.graphics.drawable.Drawable

/** The decoded image, and whether it was decoded smaller or scaled rather than at full size. */
class DecodeOutcome(
    @JvmField val drawable: Drawable,
    @JvmField val isSampled: Boolean,
)
