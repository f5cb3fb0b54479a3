// Stand-in for fragment's SpecialEffectsController.Operation.State.applyState (internal to the fragment library), which the merged build placed under this name: it applies an operation's final state to its fragment's view.
package androidx.compose.runtime.changelist

import android.view.View
import android.view.ViewGroup

object a_2 {
    /** The final state that takes the view out of its parent; any other state is a View visibility (VISIBLE, INVISIBLE, GONE). */
    const val REMOVED = -1

    /** Applies the state to the view; a null view is left alone. */
    fun a(state: Int, view: View?) {
        if (view == null) return
        if (state == REMOVED) {
            (view.parent as? ViewGroup)?.removeView(view)
        } else {
            view.visibility = state
        }
    }
}
