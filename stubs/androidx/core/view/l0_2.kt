// Stand-in for androidx.core's ViewCompat as MultiTaskRunnable calls it under this merged name: m is postOnAnimation.
package androidx.core.view

import android.view.View

object l0_2 {
    /** Runs the action on the view's next animation frame. */
    fun m(view: View, action: Runnable) {
        ViewCompat.postOnAnimation(view, action)
    }
}
