/*
 * Wraps a call to one receiver method as a one-argument function, with `id` choosing the method
 * and the type that `receiver` and the argument are cast to. Ids 0 and 1 return the converted row
 * list, ids 2 to 22 return Unit, and any other id builds and returns an HttpClient. Numeric
 * arguments are accepted as any Number and then converted, so boxed Int, Float or Double values
 * all work.
 */
package app.tasks

import android.database.Cursor
import com.elnodor.presentation.feed.FeedViewModel
import com.elnodor.presentation.reader.ReaderModeViewModel
import com.elnodor.presentation.tags.TagsViewModel
import com.elnodor.presentation.todo.TodoViewModel
import app.importer.ViewModelHost
import http.HttpClient
import httputil.DurationUtil
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.FunctionReferenceImpl
import app.data.dao.LinkPagingSource
import reader.article.ReaderFont
import reader.article.ReaderTheme
import ai.config.Initializer
import timeout.TimeoutConfig
import timeout.ViewModelParams

class ViewModelFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val id: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * An argument of the wrong type for the id throws ClassCastException.
     */
    override operator fun invoke(p1: Any?): Any? {
        return when (id) {
            // This list is what the paging load in PagedQueryCoroutine gets back for each cursor.
            0 -> {
                (receiver as LinkPagingSource).convertRows(p1 as Cursor)
            }

            1 -> {
                (receiver as LinkPagingSource).convertRows(p1 as Cursor)
            }

            2 -> {
                (receiver as FeedViewModel).onSearchQueryChanged(p1 as String)
                Unit
            }

            3 -> {
                (receiver as FeedViewModel).onTagClicked(p1 as String)
                Unit
            }

            4 -> {
                (receiver as FeedViewModel).onTagClicked(p1 as String)
                Unit
            }

            5 -> {
                (receiver as ReaderModeViewModel).updateFont(p1 as ReaderFont)
                Unit
            }

            // Any numeric argument is narrowed to Float, so 14 or 14.0 both give 14.0f.
            6 -> {
                (receiver as ReaderModeViewModel).updateFontSize((p1 as Number).toFloat())
                Unit
            }

            7 -> {
                (receiver as ReaderModeViewModel).updateLineSpacing((p1 as Number).toFloat())
                Unit
            }

            8 -> {
                (receiver as ReaderModeViewModel).updateTheme(p1 as ReaderTheme)
                Unit
            }

            9 -> {
                (receiver as TagsViewModel).onSearchQueryChanged(p1 as String)
                Unit
            }

            10 -> {
                (receiver as TodoViewModel).onEditContentChanged(p1 as String)
                Unit
            }

            // A null date passes through unchanged.
            11 -> {
                (receiver as TodoViewModel).onEditDueDateChanged(p1 as Long?)
                Unit
            }

            12 -> {
                (receiver as TodoViewModel).onEditStartDateChanged(p1 as Long?)
                Unit
            }

            13 -> {
                (receiver as TodoViewModel).onEditRepeatModeChanged(p1 as String?)
                Unit
            }

            14 -> {
                (receiver as TodoViewModel).onEditPriorityChanged(p1 as String?)
                Unit
            }

            15 -> {
                (receiver as TodoViewModel).onEditGroupChanged(p1 as String)
                Unit
            }

            16 -> {
                (receiver as TodoViewModel).onEditNewSubtaskTextChanged(p1 as String)
                Unit
            }

            // Any numeric argument is truncated to an Int index, so 2.9 becomes 2.
            17 -> {
                (receiver as TodoViewModel).removeSubtask(((p1) as Number).toInt())
                Unit
            }

            18 -> {
                (receiver as TodoViewModel).toggleSubtask(((p1) as Number).toInt())
                Unit
            }

            19 -> {
                (receiver as TodoViewModel).onEditNewTagTextChanged(p1 as String)
                Unit
            }

            20 -> {
                (receiver as TodoViewModel).removeEditTag(p1 as String)
                Unit
            }

            21 -> {
                (receiver as TodoViewModel).onBrainDumpInputChanged(p1 as String)
                Unit
            }

            22 -> {
                (receiver as TodoViewModel).appendVoiceInput(p1 as String)
                Unit
            }

            else -> {
                // A null config leaves the handler's settings and the shared client's timeouts in
                // place.
                val config = p1 as ViewModelParams?
                val state = (receiver as ViewModelHost).state
                val builder = ViewModelHost.sharedClient.value.newBuilder()
                // The handler runs on the builder before any config timeouts are applied, so
                // timeouts from the config replace those it sets.
                builder.initializer = Initializer(13)
                (state.handler as okhttp3.OkHttpClient.Builder.() -> Unit).invoke(builder)
                if (config != null) {
                    val connectMs = config.callTimeoutMillis
                    val zero = 0L
                    if (connectMs != null) {
                        val longValue = connectMs.toLong()
                        val log = TimeoutConfig.log
                        // Long.MAX_VALUE is turned into 0, which OkHttp treats as no timeout. For
                        // example, 5000 gives a 5000 ms call timeout.
                        builder.callTimeout(if (longValue == Long.MAX_VALUE) 0L else longValue, TimeUnit.MILLISECONDS)
                    }
                    val readMs = config.readTimeoutMillis
                    if (readMs != null) {
                        val longValue = readMs.toLong()
                        val log = TimeoutConfig.log
                        val value = if (longValue == Long.MAX_VALUE) 0L else longValue
                        val unit = TimeUnit.MILLISECONDS
                        builder.readTimeout(value, unit)
                        // The read-write timeout gets the same value, with MAX_VALUE again turned
                        // into 0, after it passes checkDuration.
                        builder.readWriteTimeout =
                            DurationUtil.checkDuration(if (longValue != Long.MAX_VALUE) longValue else zero, unit)
                    }
                }
                // The client is built from the builder in the state left by all the steps above.
                HttpClient(builder)
            }
        }
    }
}
