// Stand-in for WorkInfo's members under their merged names, as ResultMapper's merged mode 0 reads them: b is the state, d the output data, a on Data its key-value map, a() on a state isFinished.
package n5

import androidx.work.Data
import androidx.work.WorkInfo

val WorkInfo.b: WorkInfo.State
    get() = state

val WorkInfo.d: Data
    get() = outputData

val Data.a: Map<String, Any?>
    get() = keyValueMap

fun WorkInfo.State.a(): Boolean = isFinished
