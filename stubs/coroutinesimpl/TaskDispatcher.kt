// Stand-in for the name TaskDispatcher, under which app/repository/LambdaDispatcher.kt names kotlinx.coroutines' CoroutineDispatcher.
package coroutinesimpl

typealias TaskDispatcher = kotlinx.coroutines.CoroutineDispatcher
