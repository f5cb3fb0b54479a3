// Stand-in for Coil's BitmapFactoryDecoder and the options and source it decodes with (Coil is not served), with only the members the merged decoder lambda in app/repository/LambdaDispatcher.kt (kind 11) reads.
package imagedecode

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import imagesize.TargetSize
import okio.Source

/** Decodes [source] with BitmapFactory according to [options] and [exifPolicy]. */
class BitmapDecoder(
    @JvmField val source: ImageSource,
    @JvmField val options: DecodeOptions,
    @JvmField val exifPolicy: ExifPolicy,
)

/** The encoded bytes of an image, and what is known of where they come from. */
interface ImageSource {
    fun openSource(): Source

    /** Where the bytes come from, e.g. a [ResourceSourceMetadata]; null when unknown. */
    fun metadata(): Any?
}

/** How a decode is asked for. */
class DecodeOptions(
    @JvmField val context: Context,
    @JvmField val config: Bitmap.Config?,
    @JvmField val colorSpace: ColorSpace?,
    @JvmField val size: TargetSize,
    @JvmField val scale: DecodeScale,
    @JvmField val allowRgb565: Boolean,
    @JvmField val premultipliedAlpha: Boolean,
    @JvmField val capUpscaling: Boolean,
)

/** Whether the image fills the target size (cropping) or fits inside it. */
enum class DecodeScale { FILL, FIT }

/** When the EXIF orientation is read: never, only for formats known to carry it, or always. */
enum class ExifPolicy { IGNORE, RESPECT_PERFORMANCE, RESPECT_ALL }
