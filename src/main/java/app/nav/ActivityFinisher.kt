/*
 * Zero-argument callback: index 0 finishes the context if it is an Activity and returns Unit, and
 * any other index returns fromContext(context).
 */
package app.nav

import android.app.Activity
import android.content.Context
import app.util.fromContext
import kotlin.jvm.internal.Lambda

class ActivityFinisher(private val context: Context, private val index: Int) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? = when (index) {
        0 -> { (context as? Activity)?.finish(); Unit }
        else -> fromContext(context)
    }
}
