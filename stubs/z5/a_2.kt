// Stand-in for WorkManager's TaskExecutor as TaggedDispatcher's merged work launcher calls it (executeOnTaskThread under the name a).
package z5

fun interface a_2 {
    fun a(runnable: Runnable)
}
