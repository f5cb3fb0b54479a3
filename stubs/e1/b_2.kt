// Stand-in for DataStore's internal Data state (a value read, in a), which ResultMapper's merged DataStore flow emits and AddLinkSuspendLambda's merged DataStore check tests for.
package e1

class b_2<T>(@JvmField val a: T) : a0_2<T>()
