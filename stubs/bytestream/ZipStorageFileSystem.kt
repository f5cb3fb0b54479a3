// Stand-in for okio's ZipFileSystem (its constructor is internal): a zip archive's index over the file system holding it, as the merged classpath lambda in app/repository/LambdaDispatcher.kt (kind 17) creates it.
package bytestream

import okio.Path
import zipstorage.StorageFileSystem
import zipstorage.ZipEntryInfo

/** The zip archive at [zipPath] in [fileSystem], with its entries by path. */
class ZipStorageFileSystem(
    @JvmField val zipPath: Path,
    @JvmField val fileSystem: StorageFileSystem,
    @JvmField val entries: Map<Path, ZipEntryInfo>,
)
