// Stand-in for okio's internal ZipEntry (one entry of a zip's central directory), as the merged lambda in app/repository/LambdaDispatcher.kt (kind 17) reads it.
package zipstorage

import okio.Path

/** The entry at [path], whose local header starts at [offset] in the archive. */
class ZipEntryInfo(
    @JvmField val path: Path,
    @JvmField val isDirectory: Boolean,
    @JvmField val compressedSize: Long,
    @JvmField val size: Long,
    @JvmField val offset: Long,
)
