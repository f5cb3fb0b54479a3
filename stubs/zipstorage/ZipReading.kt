// Stand-in for okio's internal zip reading functions (ZipFiles.kt: central directory entries, index, hex), as the merged lambda in app/repository/LambdaDispatcher.kt (kind 17) calls them.
package zipstorage

import bytestream.ByteSource
import java.io.IOException
import okio.Path
import okio.Path.Companion.toPath

/**
 * buildIndex keeps a repeated path's last entry and adds none of okio's root or parent directory
 * entries.
 */
object ZipReading {
    private const val CENTRAL_FILE_HEADER_SIGNATURE = 0x2014b50

    /** [value] as "0x" and eight hex digits. */
    @JvmStatic
    fun hex(value: Int): String = "0x" + String.format("%08x", value)

    /** Reads one central directory file header. Zip64 extra fields are skipped. */
    @JvmStatic
    fun readEntry(source: ByteSource): ZipEntryInfo {
        // Flags are skipped, so encrypted entries pass here, while okio rejects them.
        val signature = source.readInt()
        if (signature != CENTRAL_FILE_HEADER_SIGNATURE) {
            throw IOException("bad zip: expected " + hex(CENTRAL_FILE_HEADER_SIGNATURE) + " but was " + hex(signature))
        }
        // Version made by, version needed, flags, compression method, time, date and CRC.
        source.skip(16L)
        val compressedSize = source.readInt().toLong() and 0xffffffffL
        val size = source.readInt().toLong() and 0xffffffffL
        val nameLength = source.readShort().toInt() and 0xffff
        val extraLength = source.readShort().toInt() and 0xffff
        val commentLength = source.readShort().toInt() and 0xffff
        // Disk number start, internal and external attributes.
        source.skip(8L)
        val offset = source.readInt().toLong() and 0xffffffffL
        val name = source.readText(nameLength)
        source.skip(extraLength.toLong())
        source.skip(commentLength.toLong())
        return ZipEntryInfo("/".toPath() / name, name.endsWith("/"), compressedSize, size, offset)
    }

    /** The entries by path. */
    @JvmStatic
    fun buildIndex(entries: List<ZipEntryInfo>): Map<Path, ZipEntryInfo> = entries.associateBy { it.path }
}
