// Stand-in for okio's internal EocdRecord (the end of a zip archive's central directory), as the merged lambda in app/repository/LambdaDispatcher.kt (kind 17) reads it.
package zipstorage

/** The central directory holds [entryCount] entries from [centralDirectoryOffset]. */
class CentralDirectoryEnd(
    @JvmField val entryCount: Long,
    @JvmField val centralDirectoryOffset: Long,
    @JvmField val commentLength: Int,
)
