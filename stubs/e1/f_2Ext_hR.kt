// Stand-in for DataStore's Final.finalException under its merged name a, as ResultMapper's merged mode 3 rethrows it.
package e1

val f_2<*>.a: Throwable
    get() = finalException
