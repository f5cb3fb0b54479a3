// Stand-in for the accessibility view command that DelegatingHolder implements for Material's SwipeDismissBehavior "dismiss" action (its perform takes only the view).
package app.accessibility

import android.view.View

interface ViewAction {
    fun perform(view: View): Boolean
}
