// Stand-in for paging's internal SingleRunner as CoroutineTask's merged case 22 (runInIsolation) reaches its holder (h).
package t4

class k1_2(@JvmField val h: d3.n_2)
