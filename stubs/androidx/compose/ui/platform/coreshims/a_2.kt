// Stand-in for the API 26 helper (obfuscated a_2.u) that sets BitmapFactory.Options.inPreferredColorSpace, as the merged Coil decoder lambda in app/repository/LambdaDispatcher.kt calls it.
package androidx.compose.ui.platform.coreshims

import android.graphics.BitmapFactory
import android.graphics.ColorSpace

object a_2 {
    /** Asks the decoder for [colorSpace] (API 26+). */
    @JvmStatic
    fun u(options: BitmapFactory.Options, colorSpace: ColorSpace) {
        options.inPreferredColorSpace = colorSpace
    }
}
