// Stand-in for the member a() of WorkManager's WorkSpec.WorkInfoPojo, as ResultMapper's merged last mode calls it: its toWorkInfo().
package w5

import androidx.work.WorkInfo
import androidx.work.impl.model.WorkSpec


fun WorkSpec.WorkInfoPojo.a(): WorkInfo = toWorkInfo()
