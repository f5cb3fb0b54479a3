// Stand-in for WorkManager's ListenableWorker.Result under its merged name.
package n5

typealias n_2 = androidx.work.ListenableWorker.Result
