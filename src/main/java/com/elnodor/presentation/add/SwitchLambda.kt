/*
 * Runs one of many two-argument function bodies, chosen by the caseId fixed at construction, each
 * working on the single captured value. Most bodies are Compose content slots that take a Composer
 * and change flags, skip when nothing changed, and otherwise emit one UI element (icon button,
 * text button, label, icon, floating action button) between paired trace events. Header bodies
 * take a key with values and pass them on, either to another SwitchLambda or to a request builder,
 * so one instance can feed another. The rest search for delimiter characters, update paging hints,
 * or check the coroutine context of flow emissions, returning a running count. The file-level
 * suppression lets the code use the internal coroutine classes it imports.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.elnodor.presentation.add

import androidx.compose.material3.TextButton
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.unit.sp
import com.elnodor.presentation.todo.DialogDismissAction
import com.elnodor.presentation.todo.TodoScreenComposables
import com.elnodor.presentation.tags.TagsComposables
import com.elnodor.presentation.settings.SettingsActionHandler
import com.elnodor.presentation.settings.SettingsComposables
import com.elnodor.presentation.reader.ReaderComposableSingletons
import com.elnodor.presentation.feed.FeedComposables
import com.elnodor.presentation.feed.FeedScreenComposables
import com.elnodor.presentation.edit.EditLinkComposables
import com.elnodor.presentation.dashboard.DashboardComposables
import com.elnodor.presentation.collections.CollectionUiModel
import com.elnodor.presentation.collections.CollectionsComposables2
import app.nav.NavCallbacks
import app.settings.LockTimeout
import browser.BrowserComposables
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.vector.ImageVector as IconAsset
import com.elnodor.presentation.edit.ComposableBackIcon
import reader.article.ReaderFont
import reader.article.ReaderTheme
import theme.ThemeMode
import app.media.g2_2
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

/**
 * Shared two-argument lambda: [caseId] selects which body runs and [captured] holds
 * the value that body works on.
 */
class SwitchLambda(
    @JvmField val captured: Any?,
    @JvmField val caseId: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /**
     * Binds a plain click callback to case 6, where it becomes the onClick of a text button in a
     * delete confirmation dialog, so the function passed here must take no arguments.
     */
    constructor(onConfirm: () -> Unit) : this(onConfirm, 6)

    // Always builds the recomposition body, whatever id is passed.
    constructor(modifier: androidx.glance.GlanceModifier, caseId: Int) : this(modifier as Any?, 24)

    /**
     * Each branch casts first, second and captured to the types its case expects, so a caseId
     * paired with the wrong kind of captured value fails with ClassCastException only when
     * invoked, not when constructed. Every branch returns Unit except case 20, which returns a
     * Pair or null, and the fallback branch, which returns an Int count.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // Ids 0 to 24 have their own branches; any other id, negatives included, falls through to
        // the flow emission check at the end.
        when (caseId) {
            0 -> {
                val composer = first as Composer
                val changed = (second as Number).toInt()
                // The body is skipped only when the masked change bits equal 2 and the composer
                // says skipping is allowed; for example changed = 2 gives 2 and 11 = 2 and may
                // skip, while changed = 3 gives 3 and always recomposes.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Tracing is checked separately before and after the content, so a start event
                    // is only written when tracing is on and its matching end is written under the
                    // same check.
                    if (isTraceInProgress()) {
                        traceEventStart(2012664273, changed, -1,
                                "com.elnodor.presentation.add.AddLinkScreen.<anonymous>.<anonymous>.<anonymous> (AddLinkScreen.kt:167)")
                    }
                    // The captured value is cast to NavCallbacks and used directly as the click
                    // handler, so the button calls whatever that object does when invoked.
                    composer.compose { IconButton(onClick = captured as NavCallbacks, content = AddLinkComposables.iconContent) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            1 -> {
                val composer = first as Composer
                val changed = (second as Number).toInt()
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1694000852, changed, -1,
                                "com.elnodor.presentation.collections.CollectionsScreen.<anonymous>.<anonymous>.<anonymous> (CollectionsScreen.kt:63)")
                    }
                    // Same shape as case 0, differing only in the trace id and the icon content
                    // passed to the button.
                    composer.compose { IconButton(onClick = captured as NavCallbacks,
                            content = CollectionsComposables2.iconContent) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            2 -> {
                val composer = first as Composer
                val changed = (second as Number).toInt()
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(616474364, changed, -1,
                                "com.elnodor.presentation.collections.CollectionsScreen.<anonymous>.<anonymous> (CollectionsScreen.kt:163)")
                    }
                    // The collection name is concatenated between quotes into a fixed message, so
                    // a renamed collection shows its new name the next time this body is not
                    // skipped.
                    composer.compose { Text("\u00cates-vous s\u00fbr de vouloir supprimer la collection \"" +
                            (captured as CollectionUiModel).name +
                            "\" ? Cette action est irr\u00e9versible.") }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            3 -> {
                val composer = first as Composer
                val changed = (second as Number).toInt()
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1097831019, changed, -1,
                                "com.elnodor.presentation.dashboard.DashboardScreen.<anonymous>.<anonymous> (DashboardScreen.kt:37)")
                    }
                    // Back navigation button for the dashboard; the captured NavCallbacks handles
                    // the click and the icon comes from a shared composable.
                    composer.compose { IconButton(onClick = captured as NavCallbacks,
                            content = com.elnodor.presentation.dashboard.DashboardScreenComposables.backIcon) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            4 -> {
                val composer = first as Composer
                val changed = (second as Number).toInt()
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-372510149, changed, -1,
                                "com.elnodor.presentation.edit.EditLinkScreen.<anonymous>.<anonymous>.<anonymous> (EditLinkScreen.kt:123)")
                    }
                    // Uses a shared back icon instance, so this button looks the same as the other
                    // back buttons that reuse it.
                    composer.compose { IconButton(onClick = captured as NavCallbacks,
                            content = ComposableBackIcon.instance) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            5 -> {
                val composer = first as Composer
                val changed = (second as Number).toInt()
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1905928264, changed, -1,
                                "com.elnodor.presentation.feed.FeedScreen.<anonymous>.<anonymous>.<anonymous> (FeedScreen.kt:1419)")
                    }
                    // The captured callback is read once into a local and passed as the first,
                    // positional onClick argument below.
                    val onClick = captured as NavCallbacks
                    val theme = MaterialTheme
                    // Container color is the theme primary and content color is the theme
                    // background, both read from MaterialTheme each time the body runs, so a theme
                    // switch shows up on recomposition.
                    composer.compose { FloatingActionButton(onClick,
                            containerColor = theme.colorScheme.primary,
                            contentColor = theme.colorScheme.background,
                            content = { com.elnodor.presentation.feed.AddLinkIcon() }) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            6 -> {
                val composer = first as Composer
                val changed = (second as Number).toInt()
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(508463841, changed, -1,
                                "com.elnodor.presentation.feed.DeleteConfirmationDialog.<anonymous> (LinkItemViews.kt:794)")
                    }
                    @Suppress("UNCHECKED_CAST")
                    composer.compose { TextButton(captured as () -> Unit,
                            content = { com.elnodor.presentation.feed.FeedButtonLabelLambdas.DeleteLabel(this) }) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            7 -> {
                val composer = first as Composer
                val changed = (second as Number).toInt()
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1529511290, changed, -1,
                                "com.elnodor.presentation.reader.ReaderModeScreen.<anonymous>.<anonymous> (ReaderModeScreen.kt:141)")
                    }
                    // Reader screen back button; same pattern as the other NavCallbacks icon
                    // buttons, with its own icon instance.
                    composer.compose { IconButton(onClick = captured as NavCallbacks,
                            content = com.elnodor.presentation.reader.ReaderBackIconLambda.instance) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            8 -> {
                val composer = first as Composer
                val changed = (second as Number).toInt()
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1061033214, changed, -1,
                                "com.elnodor.presentation.reader.ReaderSettingsSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ReaderModeScreen.kt:518)")
                    }
                    // Shows the font option's label at a fixed 13 sp, so the size does not follow
                    // the theme's type scale.
                    composer.compose { Text((captured as ReaderFont).label,
                            fontSize = 13.sp) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            9 -> {
                val composer = first as Composer
                val changed = (second as Number).toInt()
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1882345853, changed, -1,
                                "com.elnodor.presentation.reader.ReaderSettingsSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ReaderModeScreen.kt:563)")
                    }
                    // Same 13 sp label treatment as the font option above, here for a reader theme
                    // option.
                    composer.compose { Text((captured as ReaderTheme).label,
                            fontSize = 13.sp) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            10 -> {
                val composer = first as Composer
                val changed = (second as Number).toInt()
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1300790725, changed, -1,
                                "com.elnodor.presentation.settings.ImportResultDialog.<anonymous> (SettingsScreen.kt:711)")
                    }
                    // The captured SettingsActionHandler is the click handler and the button text
                    // comes from a shared content lambda.
                    composer.compose { TextButton(captured as SettingsActionHandler,
                            content = SettingsComposables.buttonContent) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            11 -> {
                val composer = first as Composer
                val changed = (second as Number).toInt()
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-31863880, changed, -1,
                                "com.elnodor.presentation.settings.SecuritySettingsItem.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:1382)")
                    }
                    // Lock timeout label uses the default Text style, unlike the theme picker
                    // label which sets labelSmall.
                    composer.compose { Text((captured as LockTimeout).label)
                            }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            12 -> {
                val composer = first as Composer
                val changed = (second as Number).toInt()
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(250470186, changed, -1,
                                "com.elnodor.presentation.settings.ThemePickerItem.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:1027)")
                    }
                    // Theme mode label drawn in the labelSmall typography read from MaterialTheme
                    // at composition time.
                    composer.compose { Text((captured as ThemeMode).label,
                            style =
                            MaterialTheme.typography.labelSmall,
                            ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            13 -> {
                val composer = first as Composer
                val changed = (second as Number).toInt()
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1038863950, changed, -1,
                                "com.elnodor.presentation.tags.TagsScreen.<anonymous>.<anonymous>.<anonymous> (TagsScreen.kt:65)")
                    }
                    composer.compose { IconButton(onClick = captured as NavCallbacks,
                            content = com.elnodor.presentation.tags.TagsScreenLambdas.backIcon) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            14 -> {
                val composer = first as Composer
                val changed = (second as Number).toInt()
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1802033663, changed, -1,
                                "com.elnodor.presentation.todo.BrainDumpDialog.<anonymous> (TodoScreen.kt:1659)")
                    }
                    // The captured DialogDismissAction is the click handler that closes the dialog
                    // through this button.
                    composer.compose { TextButton(captured as DialogDismissAction,
                            content = com.elnodor.presentation.todo.TodoScreenContents.buttonContent) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            15 -> {
                val composer = first as Composer
                val changed = (second as Number).toInt()
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1668591823, changed, -1,
                                "com.elnodor.presentation.todo.BrainDumpDialog.<anonymous>.<anonymous>.<anonymous> (TodoScreen.kt:1462)")
                    }
                    // The content description is a fixed string so accessibility services can
                    // announce the icon whatever image asset was captured.
                    composer.compose { Icon(captured as IconAsset, contentDescription = "Saisie vocale") }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            16 -> {
                // Called once per header name with all its values; the captured block is another
                // SwitchLambda, so its own caseId, such as 17, decides what happens to each key
                // and value pair.
                val key = first as String
                val values = second as List<*>
                val block = captured as SwitchLambda
                // Length and type headers are not forwarded; some headers are sent once per value.
                if ("Content-Length" != key && "Content-Type" != key) {
                    // Keys found in da.k.a get one block call per value; every other key gets one
                    // call with the values joined by commas, for example ["a", "b"] becomes "a,b".
                    // An empty list still produces one call with an empty string.
                    if (da.k.a.contains(key)) {
                        @Suppress("UNCHECKED_CAST")
                        for (value in values as Iterable<String>) {
                            block.invoke(key, value)
                        }
                    } else {
                        block.invoke(key, values.joinToString(","))
                    }
                }
                return Unit
            }
            17 -> {
                val key = first as String
                val value = second as String
                // Content-Length is filtered here as well, so it stays out even when this body is
                // called directly rather than through case 16. addHeader appends, so repeated keys
                // from case 16 end up as separate header lines.
                if (key != "Content-Length") {
                    ((captured as a3.n_2).k as okhttp3.Request.Builder).addHeader(key, value)
                }
                return Unit
            }
            18 -> {
                val composer = first as Composer
                val changed = (second as Number).toInt()
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1132367510, changed, -1,
                                "com.elnodor.presentation.browser.InternalBrowserScreen.<anonymous>.<anonymous> (InternalBrowserScreen.kt:55)")
                    }
                    composer.compose { IconButton(onClick = captured as NavCallbacks, content = BrowserComposables.iconContent) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            19 -> {
                val key = first as String
                val values = second as List<*>
                (captured as oa.z_2).i.y(key, values)
                return Unit
            }
            20 -> {
                val sequence = first as CharSequence
                val startIndex = (second as Number).toInt()
                // Searches from startIndex for the first character that appears in the captured
                // array, comparing case-sensitively because ignoreCase is false.
                val index = sequence.indexOfAny(captured as CharArray, startIndex, false)
                // Each match is a single character, so the length is always 1; for "a,b;c" with
                // delimiters [',', ';'] and startIndex 2 the result is (3, 1), and no match gives
                // null.
                return if (index >= 0) Pair(index, 1) else null
            }
            21 -> {
                val composer = first as Composer
                val changed = (second as Number).toInt()
                // This body masks with 3 instead of 0xb, so bit 3 is ignored; changed = 10 gives
                // 10 and 3 = 2 and may skip here, while 10 and 11 = 10 would not.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-163738694, changed, -1,
                                "androidx.glance.appwidget.lazy.applyListScope.<anonymous>.<anonymous>.<anonymous> (LazyList.kt:128)")
                    }
                    @Suppress("UNCHECKED_CAST")
                    (captured as Function3<Any?, Composer, Int, Any?>).invoke(s1.f_2(), composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            22 -> {
                val prependHint = first as t4.s_2
                val appendHint = second as t4.s_2
                val hint = captured as g2_2
                // Prepend and append are checked independently with the same captured hint, so one
                // call can update neither, one or both holders.
                if (t4.q_2.c(hint, prependHint.a, androidx.paging.LoadType.PREPEND)) {
                    // The holder's stored value is replaced before emitting, so later checks
                    // compare against the hint just sent.
                    prependHint.a = hint
                    prependHint.b.tryEmit(hint)
                }
                if (t4.q_2.c(hint, appendHint.a, androidx.paging.LoadType.APPEND)) {
                    appendHint.a = hint
                    appendHint.b.tryEmit(hint)
                }
                return Unit
            }
            23 -> {
                val name = first as String
                val values = second as List<*>
                (captured as h8.e_2).y(name, values)
                return Unit
            }
            24 -> {
                val composer = first as Composer
                // Unlike the other content bodies this one reads no change flags and writes no
                // trace events, so the spacer is emitted every time it is invoked.
                composer.compose { androidx.glance.layout.Spacer(captured as androidx.glance.GlanceModifier) }
                return Unit
            }
            else -> {
                // Verifies that a flow emission comes from the collector's own coroutine.
                val count = (first as Number).toInt()
                // Called once per context element of the emitting coroutine; count is the running
                // total so far and the captured SafeCollector supplies the context that collection
                // started in.
                val element = second as CoroutineContext.Element
                val key = element.key
                val collectElement = (captured as SafeCollector<*>).collectContext[key]
                // The Job is compared by ancestry rather than identity, because an emission from a
                // nested scope has a different Job whose parent chain still leads to the
                // collector's Job.
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    var emissionParentJob: Job? = null
                    var job: Job? = element as Job
                    // Climbs parent links past ScopeCoroutine jobs and stops at the first job that
                    // is the collector's Job or is not a scope coroutine; if the root is passed
                    // without stopping, the result stays null.
                    while (job != null) {
                        if (job === collectJob || job !is ScopeCoroutine<*>) {
                            emissionParentJob = job
                            break
                        }
                        job = job.parent
                    }
                    // The stopping job must be the very same instance as the collector's Job; a
                    // null result passes only when the collection context has no Job either.
                    if (emissionParentJob !== collectJob) {
                        throw IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                emissionParentJob + ", expected child of " + collectJob +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString())
                    }
                    // The Job counts as a matched element only when the collection context has
                    // one, so a context without a Job leaves the total unchanged.
                    return if (collectJob != null) count + 1 else count
                }
                // Any other element must be the same instance as the collector's element under
                // that key; a mismatch returns Int.MIN_VALUE, and later calls add 1 to it, so the
                // total stays far below any real count, for example Int.MIN_VALUE + 2 after two
                // more matches.
                return if (element !== collectElement) Int.MIN_VALUE else count + 1
            }
        }
    }
}
