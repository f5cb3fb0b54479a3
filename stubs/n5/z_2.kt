// Stand-in for the name n5.z_2, under which ResultMapper's merged mode 0 names WorkManager's WorkInfo.State.
package n5

typealias z_2 = androidx.work.WorkInfo.State
