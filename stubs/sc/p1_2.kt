// Stand-in for kotlinx.coroutines' internal CompletableDeferredImpl: points at the public CompletableDeferred it implements.
package sc

typealias p1_2 = kotlinx.coroutines.CompletableDeferred<Any?>
