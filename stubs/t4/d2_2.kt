// Stand-in for paging's TransformablePage as CoroutineTask's merged case 20 counts and drops pages: original page offsets (a) and items (b).
package t4

class d2_2(@JvmField val a: IntArray, @JvmField val b: List<Any?>)
