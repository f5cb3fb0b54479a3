// Stand-in for DataStore's internal ReadException state (reading the store failed with a), which ResultMapper's merged mode 3 rethrows.
package e1

class g_2<T>(@JvmField val a: Throwable) : a0_2<T>()
