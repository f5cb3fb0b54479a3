// Stand-in for WorkManager's WorkSpec, which MultiTaskRunnable names under this merged name.
package w5

typealias n_2 = androidx.work.impl.model.WorkSpec
