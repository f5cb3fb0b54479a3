// Stand-in for Guava's AbstractFuture.TrustedFuture (package-private): the futures whose value field may be read directly.
package app.tasks2

abstract class g_2<V> : o_2<V>()
