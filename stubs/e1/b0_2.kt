// Stand-in for DataStore's internal UnInitialized state (nothing read yet), which ResultMapper's merged mode 3 must never see downstream.
package e1

object b0_2 : a0_2<Any?>()
