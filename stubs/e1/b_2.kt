// Stand-in for DataStore's internal UnInitialized state (nothing read yet), which AddLinkSuspendLambda's merged DataStore check tests for.
package e1

object b_2 : a0_2<Any?>()
