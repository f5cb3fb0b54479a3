// Stand-in for the name w5.m_2, under which ResultMapper's merged last mode names WorkManager's WorkSpec.WorkInfoPojo; a() is its toWorkInfo().
package w5

import androidx.work.WorkInfo
import androidx.work.impl.model.WorkSpec

typealias m_2 = WorkSpec.WorkInfoPojo

fun WorkSpec.WorkInfoPojo.a(): WorkInfo = toWorkInfo()
