// Stand-in name for WorkManager's WorkSpec, as SuspendLambdaCollector's merged constraint collector (kind 5) names the work whose constraints it tracks (ai.config.n_2).
package ai.config

typealias n_2 = androidx.work.impl.model.WorkSpec
