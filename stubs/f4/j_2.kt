// Stand-in for WorkManager's WorkConstraintsTracker as CoroutineTask's merged case 15 (its track and listen) reaches its private controllers (h).
package f4

class j_2(@JvmField val h: List<Any?>)
