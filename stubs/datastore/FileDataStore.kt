// Stand-in for DataStore's single-process file store as the merged completion handler of app/config/nav/DispatchLambda2.kt ends it: its state flow, its file, and the shared set of files in use.
package datastore

import e1.a0_2
import e1.b0_2
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow

class FileDataStore(@JvmField val file: File) {
    /** The store's current state, uninitialized until the first read. */
    @JvmField
    val stateFlow: MutableStateFlow<a0_2<Any?>> = MutableStateFlow(b0_2)

    companion object {
        /** Absolute paths of the files that an open store uses. */
        @JvmField
        val activeFiles: MutableSet<String> = LinkedHashSet()

        /** Guards activeFiles. */
        @JvmField
        val activeFilesLock: Any = Any()
    }
}
