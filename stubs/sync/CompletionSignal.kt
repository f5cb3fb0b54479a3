// Stand-in for the name CompletionSignal, under which app/config/nav/DispatchLambda2.kt names kotlinx.coroutines' Semaphore (a permit released when a job completes).
package sync

typealias CompletionSignal = kotlinx.coroutines.sync.Semaphore
