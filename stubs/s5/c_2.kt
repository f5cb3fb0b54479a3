// Stand-in name for WorkManager's ConstraintsState, as SuspendLambdaCollector's merged constraint collector (kind 5) names it (s5.c_2).
package s5

typealias c_2 = androidx.work.impl.constraints.ConstraintsState
