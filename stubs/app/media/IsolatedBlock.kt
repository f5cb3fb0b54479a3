// Stand-in for the suspending block that DelegatingHolder's merged coroutine runner runs in its own scope.
package app.media

fun interface IsolatedBlock {
    suspend fun invoke()
}
