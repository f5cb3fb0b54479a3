// Stand-in for WorkManager's BaseConstraintController (androidx.work.impl.constraints.controllers) as TodoActionLambda's merged kind 14 reaches its private ConstraintTracker (a): the tracker's lock (d), its listeners (e) and stopTracking (h).
package t5

class c_2(@JvmField val a: Tracker) {
    /** The tracked constraint: listeners are added and removed under d; h stops tracking. */
    abstract class Tracker {
        @JvmField
        val d: Any = Any()

        @JvmField
        val e: LinkedHashSet<Any?> = LinkedHashSet()

        abstract fun h()
    }
}
