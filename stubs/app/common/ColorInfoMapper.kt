// Stand-in for media3's ISO colour-code mapping that DelegatingHolder's merged Matroska reader calls by other names; it maps through media3's ColorInfo.
package app.common

import androidx.media3.common.ColorInfo

object ColorInfoMapper {
    /** Maps an ISO/IEC 23091-4 transfer characteristics code to a C.ColorTransfer, or -1 if unknown. */
    @JvmStatic
    fun transferFromIso(isoTransferCharacteristics: Int): Int =
        ColorInfo.isoTransferCharacteristicsToColorTransfer(isoTransferCharacteristics)

    /** Maps an ISO/IEC 23091-4 colour primaries code to a C.ColorSpace, or -1 if unknown. */
    @JvmStatic
    fun spaceFromIso(isoColorPrimaries: Int): Int =
        ColorInfo.isoColorPrimariesToColorSpace(isoColorPrimaries)
}
