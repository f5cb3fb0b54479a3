// Stand-in for media3's MediaMetadata.Builder as the merged play body of app/config/nav/DispatchLambda.kt fills it: title (a), artist (b), artwork URI (l).
package i2

import android.net.Uri

class k0_2 {
    @JvmField
    var a: CharSequence? = null

    @JvmField
    var b: CharSequence? = null

    @JvmField
    var l: Uri? = null
}
