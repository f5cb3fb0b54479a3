// Stand-in for the name n5.a0_2, under which ResultMapper's merged mode 0 names WorkManager's WorkInfo.
package n5

typealias a0_2 = androidx.work.WorkInfo
