// Stand-in for the name ContextName, under which app/repository/LambdaDispatcher.kt names kotlinx.coroutines' CoroutineName.
package coroutinesimpl

typealias ContextName = kotlinx.coroutines.CoroutineName
