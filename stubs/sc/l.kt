// Stand-in for kotlinx.coroutines' CancellableContinuationImpl (internal) under its merged name: the public CancellableContinuation it implements.
package sc

typealias l<T> = kotlinx.coroutines.CancellableContinuation<T>
