// Stand-in for media3's MediaMetadata, built from its builder (k0_2).
package i2

import android.net.Uri

class l0_2(builder: k0_2) {
    @JvmField
    val title: CharSequence? = builder.a

    @JvmField
    val artist: CharSequence? = builder.b

    @JvmField
    val artworkUri: Uri? = builder.l
}
