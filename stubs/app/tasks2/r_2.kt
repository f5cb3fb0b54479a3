// Stand-in for Guava's FutureCallback, which MultiTaskRunnable's merged kind 0 (Futures' callback listener) names under this name.
package app.tasks2

typealias r_2<V> = com.google.common.util.concurrent.FutureCallback<V>
