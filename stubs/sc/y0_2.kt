// Stand-in for kotlinx.coroutines' executor dispatcher (ExecutorCoroutineDispatcherImpl is internal), whose delayed resumption MultiTaskRunnable's merged kind 16 runs.
package sc

typealias y0_2 = kotlinx.coroutines.ExecutorCoroutineDispatcher
