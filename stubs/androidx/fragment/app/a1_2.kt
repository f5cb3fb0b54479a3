// Stand-in for fragment's SpecialEffectsController.Operation, which is internal to the fragment library; TaggedDispatcher's merged animator-cancel listener only prints it in a log line, and MultiTaskRunnable's merged completion applies its final state to the fragment's view.
package androidx.fragment.app

open class a1_2 {
    /** The operation's final state: a View visibility, or androidx.compose.runtime.changelist.a_2.REMOVED. */
    @JvmField
    var a: Int = android.view.View.VISIBLE

    /** The fragment the operation acts on. */
    lateinit var c: Fragment
}
