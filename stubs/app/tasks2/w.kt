// Stand-in for Guava's ListenableFuture, which MultiTaskRunnable names under this merged name (kinds 9, 19, 21).
package app.tasks2

typealias w<V> = com.google.common.util.concurrent.ListenableFuture<V>
