// Stand-in for DataStore's internal file-backed storage, with the file producer and the process-wide set of active files that the merged lambda in app/repository/LambdaDispatcher.kt checks.
package datastoreimpl

import java.io.File

/** A DataStore kept in the file [produceFile] gives. */
class FileDataStore(@JvmField val produceFile: () -> File) {

    companion object {
        /** Guards [ACTIVE_FILES]. */
        @JvmField
        val ACTIVE_FILES_LOCK = Any()

        /** Absolute paths of the files some store of this process currently uses. */
        @JvmField
        val ACTIVE_FILES: MutableSet<String> = LinkedHashSet()
    }
}
