/*
 * Walks a context's wrapper chain until it meets an Activity.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * Activity behind [context]: the context itself when it is one, otherwise the first Activity found
 * by unwrapping [ContextWrapper]s; null when there is none.
 */
fun fromContext(context: Context): Any? {
    var current: Context? = context
    while (current != null) {
        if (current is Activity) return current
        // A context that is not a ContextWrapper makes current null and ends the walk.
        current = (current as? ContextWrapper)?.baseContext
    }
    return null
}
