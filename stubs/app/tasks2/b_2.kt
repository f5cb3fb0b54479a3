// Stand-in for Guava's AbstractFuture.Failure (private): the value a failed future holds, with its exception (a).
package app.tasks2

class b_2(@JvmField val a: Throwable)
