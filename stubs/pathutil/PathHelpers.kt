// Stand-in for okio's File.toOkioPath and ResourceFileSystem's keepPath, as the merged classpath lambda in app/repository/LambdaDispatcher.kt (kind 17) calls them.
package pathutil

import java.io.File
import okio.Path
import okio.Path.Companion.toOkioPath

object PathHelpers {
    @JvmStatic
    fun toStoragePath(file: File): Path = file.toOkioPath()

    /** Class files are left out of the resources; everything else is kept. */
    @JvmStatic
    fun isKept(path: Path): Boolean = !path.name.endsWith(".class", ignoreCase = true)
}
