// Stand-in for the merged static helpers MultiTaskRunnable calls through this name: k0 is WorkManager's WorkSpec.generationalId.
package oc

import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.generationalId

object t_2 {
    fun k0(workSpec: WorkSpec): WorkGenerationalId = workSpec.generationalId()
}
