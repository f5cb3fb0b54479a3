// Stand-in for DataStore's internal Final state (the store is closed), which AddLinkSuspendLambda's merged DataStore check tests for.
package e1

class f_2<T>(@JvmField val finalException: Throwable) : a0_2<T>()
