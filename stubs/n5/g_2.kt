// Stand-in for WorkManager's ForegroundInfo under its merged name.
package n5

typealias g_2 = androidx.work.ForegroundInfo
