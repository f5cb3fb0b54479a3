/*
 * Acts as a home-screen launcher under Robolectric. placeWidget binds a widget id to a receiver in
 * the shadow AppWidgetManager and sends the receiver the update broadcast. awaitWidgetText then
 * drives the main looper until the widget's views show an expected text. Texts come from walking
 * the widget's view tree, reading every TextView and, for lists, every row the adapter builds.
 */
package testing

import android.appwidget.AppWidgetHostView
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** The launcher places widget [id] of [receiver] and asks the receiver for its first update. */
fun placeWidget(context: Context, receiver: Class<*>, id: Int) {
    val provider = ComponentName(context, receiver)
    // The id is bound to the provider before the broadcast; EXTRA_APPWIDGET_IDS below tells the
    // receiver that this id is the one to update.
    shadowOf(AppWidgetManager.getInstance(context)).addBoundWidget(id, AppWidgetProviderInfo().apply { this.provider = provider })
    // Robolectric also hands an explicit broadcast to every receiver whose filter has its action;
    // a data part (which no widget filter has) keeps it to the named receiver, as on Android.
    context.sendBroadcast(
        Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider).setData(Uri.parse("widget:$id"))
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id))
    )
}

/**
 * Runs the main looper (Glance composes widgets in a WorkManager session that goes on there) until
 * widget [id] shows a text equal to [text]; returns every text it shows.
 */
fun awaitWidgetText(context: Context, id: Int, text: String): List<String> {
    // Emptied before each try, so the returned list reflects only the last rendering.
    val texts = mutableListOf<String>()
    fun collect(v: View?) {
        if (v is TextView) texts += v.text.toString()
        // A list is a collection: its rows come from the adapter.
        if (v is AdapterView<*>) for (i in 0 until v.adapter.count) collect(v.adapter.getView(i, null, v))
        else if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
    }
    // Up to 100 tries, each a 50 ms real sleep plus 100 ms of looper time, so the assertion fails
    // after 100 tries without the text. Once the text is found, the remaining tries do nothing.
    repeat(100) {
        if (text !in texts) {
            texts.clear()
            // The real sleep lets work on other threads move on; idleFor then advances the main
            // looper's clock by 100 ms and runs what falls due.
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val view = shadowOf(AppWidgetManager.getInstance(context)).getViewFor(id)
            // The launcher holds the widget's view in an AppWidgetHostView; Robolectric's leaves it
            // out, and RemoteViews only fill a list again inside one.
            if (view != null && view.parent == null) AppWidgetHostView(context).addView(view)
            // A null view, when nothing has been rendered yet, adds no texts.
            collect(view)
        }
    }
    assertTrue("$text not in $texts", text in texts)
    // Returned so callers can check more texts from the same rendering.
    return texts
}
