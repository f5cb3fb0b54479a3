// Stand-in for okio's ResourceFileSystem (the class loader's resources as a file system) and the file system and handles it reads through, as the merged lambda in app/repository/LambdaDispatcher.kt (kind 17) uses them.
package zipstorage

import java.io.Closeable
import okio.FileHandle
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath
import okio.Source

/** The resources [classLoader] sees, read through [fileSystem]. */
class ClasspathStorage(
    @JvmField val classLoader: ClassLoader,
    @JvmField val fileSystem: StorageFileSystem,
) {
    companion object {
        /** The root every resource path is relative to. */
        @JvmField
        val ROOT: Path = "/".toPath()
    }
}

/** [delegate], opening files as [StorageHandle]s. */
class StorageFileSystem(@JvmField val delegate: FileSystem) {

    fun openReadOnly(path: Path): StorageHandle = StorageHandle(delegate.openReadOnly(path))
}

/** An open file, read from any offset. */
class StorageHandle(private val handle: FileHandle) : Closeable {

    fun size(): Long = handle.size()

    /** A source reading the file from [offset]. */
    fun sourceAt(offset: Long): Source = handle.source(offset)

    override fun close() = handle.close()
}
