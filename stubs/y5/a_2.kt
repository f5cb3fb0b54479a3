// Stand-in for the cancellation marker of WorkManager's AbstractFuture (androidx.work.impl.utils.futures, private): the value a cancelled future holds.
package y5

object a_2
