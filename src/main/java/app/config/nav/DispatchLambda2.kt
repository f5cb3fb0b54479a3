/*
 * Bundles many unrelated callback bodies, such as completion handlers, serial descriptor builders,
 * UI event handlers and HTML checks, into one Function1 whose integer case picks the body each
 * time it is invoked. Each case casts both the stored capture and the incoming argument to the
 * types it expects, so a mismatched pair fails with ClassCastException at call time rather than at
 * construction. Most cases return Unit; cases 15 and 18 return a string, 23 and 24 a Boolean, 28 a
 * match group, and every id without its own branch a substring. PluginRegistry creates case 0 with
 * a plugin as capture, and the secondary constructor creates case 9.
 */
package app.config.nav

import androidx.activity.result.ActivityResult
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.focus.FocusState
import app.ktor.util.Attributes
import app.nav.NavActions
import app.tasks.ViewModelAction
import app.ui.premium.EditorState
import builtins.GeneratedDescriptor
import builtins.StringType
import builtins.TripleSerializer
import cache.JournalCache
import kotlinx.coroutines.channels.Channel
import com.elnodor.domain.model.ShaarliTag
import com.elnodor.presentation.deadlinks.DeadLinksViewModel
import com.elnodor.presentation.pinned.PinnedViewModel
import com.elnodor.presentation.todo.TodoViewModel
import java.io.Closeable as LinkRepository
import datastore.FileDataStore
import datastore.ReadFailure
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import descriptors.DescriptorImpl
import descriptors.SerialKinds
import encoding.UrlEncoding
import engine.EngineBase
import events.ClientEvents
import factories.DescriptorFactory
import okhttp3.Call
import io.ktor.utils.io.jvm.javaio.BlockingAdapter
import java.io.Closeable
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import org.jsoup.nodes.Element
import plugins.ClientLogging
import plugins.ClientPlugin
import plugins.installedPluginsKey
import readability.ArticleGrabber
import readability.ContentExtractor
import readability.innerText
import response.ClientResponse
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.coroutines.sync.Semaphore
import work.JobFuture

/**
 * Several one-argument function bodies in one class; [caseId] selects the body and
 * [capture] holds the value that body works on.
 */
class DispatchLambda2(
    @JvmField val capture: Any?,
    @JvmField val caseId: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Ignores the response and keeps the client as capture, selecting case 9 so that a later
     * failure raises the response-cancelled event on that client's monitor.
     */
    constructor(client: ClientHost, response: ClientResponse) : this(client, 9)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        // Branches match the exact caseId value, so their order here does not matter; any id
        // without a branch, including negative ones, falls to the substring case at the end.
        return when (caseId) {
            // case 0 – install feature lambda from PluginRegistry.install
            0 -> {
                val scope = input as ClientHost
                // Gets the map of installed plugins from the host attributes, creating it through
                // StoreFactory.INSTANCE when the key is absent, so the first plugin installed also
                // creates the map.
                val installedFeatures =
                    scope.attributes.computeIfAbsent(installedPluginsKey, StoreFactory.INSTANCE) as Attributes
                val feature = capture as ClientPlugin
                // The double-bang throws NullPointerException when no configuration block was
                // stored under this plugin key, so the plugin must already have a configuration in
                // the host config before this runs.
                val registeredFeature = scope.config.configurations[feature.key]!!
                val installed = feature.prepare(registeredFeature as (Any?) -> Any?)
                // The object prepared from the stored configuration is installed into the scope
                // first and only then recorded under the plugin key.
                feature.install(installed, scope)
                installedFeatures.put(feature.key, installed)
                Unit
            }

            1 -> {
                // The completion cause is not inspected; the permit is released whether the
                // awaited work finished normally or failed.
                val error = input as Throwable?
                val signal = capture as Semaphore
                signal.release()
                Unit
            }

            // case 2 – polymorphic descriptor elements
            2 -> {
                val builder = input as ClassSerialDescriptorBuilder
                // Describes the polymorphic form as two elements, a string "type" and a contextual
                // "value" whose serial name embeds the base class simple name, e.g. base class
                // Shape gives kotlinx.serialization.Polymorphic<Shape>.
                builder.element("type", StringType.descriptor)
                builder.element(
                    "value",
                    DescriptorFactory.build(
                        "kotlinx.serialization.Polymorphic<${(capture as PolymorphicSerializer<*>).baseClass.simpleName}>",
                        SerialKinds.CONTEXTUAL
                    )
                )
                Unit
            }

            // case 3 – Viewmodels togglePin (Int param)
            3 -> {
                // The argument arrives as a boxed Number and is narrowed to an Int index before
                // the pin toggle.
                val index = (input as Number).toInt()
                val viewModel = capture as DeadLinksViewModel
                viewModel.togglePin(index)
                Unit
            }

            // case 4 – Viewmodels togglePin (Int param, PinnedViewModel)
            4 -> {
                val index = (input as Number).toInt()
                val viewModel = capture as PinnedViewModel
                viewModel.togglePin(index)
                Unit
            }

            5 -> {
                // The float is truncated toward zero when stored in the integer state, e.g. 2.7
                // becomes 2 and -1.9 becomes -1.
                val newValue = (input as Number).toFloat()
                (capture as MutableIntState).intValue = newValue.toInt()
                Unit
            }

            6 -> {
                val tag = input as ShaarliTag
                val navigate = capture as NavActions
                // Only the tag name is forwarded to the navigation action; the rest of the tag is
                // not used.
                navigate.invoke(tag.name)
                Unit
            }

            // case 7 – keyboard action
            7 -> {
                // The cast only checks the argument type; the scope itself is unused and the
                // stored action runs with no arguments.
                input as KeyboardActionScope
                val action = capture as ViewModelAction
                action.invoke()
                Unit
            }

            // case 8 – TodoViewModel onNotificationPermissionHandled via capture
            8 -> {
                // The permission result is cast but not read, so the view model is notified the
                // same way whether permission was granted or denied.
                input as Boolean
                val viewModel = capture as TodoViewModel
                viewModel.onNotificationPermissionHandled()
                Unit
            }

            9 -> {
                val error = input as Throwable?
                if (error != null) {
                    val appState = capture as ClientHost
                    val errorState = ClientEvents.responseCancelled
                    appState.monitor.raise(errorState)
                }
                Unit
            }

            // case 10 – closes the engine dispatcher, ignoring failures
            10 -> {
                val cause = input as Throwable?
                val engine = capture as EngineBase
                val impl = engine.lazyDispatcher.value as CoroutineDispatcher
                try {
                    // Executor-backed dispatchers are closed directly; any other dispatcher is
                    // closed only if it implements Closeable, otherwise nothing happens.
                    if (impl is ExecutorCoroutineDispatcher) {
                        impl.close()
                    } else if (impl is Closeable) {
                        val maybeCloseable: Closeable = impl
                        maybeCloseable.close()
                    }
                } catch (ignored: Throwable) {
                }
                Unit
            }

            // case 11 – publishes the final error and releases the store's file
            11 -> {
                val error = input as Throwable?
                val holder = capture as FileDataStore
                // The failure state is published only when a cause exists; normal completion
                // leaves the current state value unchanged.
                if (error != null) {
                    holder.stateFlow.value = ReadFailure(error)
                }
                val syncLock = FileDataStore.activeFilesLock
                // The entry is removed on every completion, failed or not, and the shared lock
                // keeps this removal from interleaving with other changes to the map keyed by
                // absolute path.
                synchronized(syncLock) {
                    val managerKey = holder.file.absolutePath
                    FileDataStore.activeFiles.remove(managerKey)
                }
                Unit
            }

            12 -> {
                val ignored = input as IOException?
                val cache = capture as JournalCache
                // The exception is discarded; only the flag records that an error occurred.
                cache.hasJournalErrors = true
                Unit
            }

            13 -> {
                val cause = input as Throwable?
                val closeable = capture as LinkRepository?
                if (closeable != null) {
                    // Closes the captured resource whatever the completion cause was; a null
                    // capture makes this a no-op.
                    closeable.close()
                }
                Unit
            }

            14 -> {
                val cause = input as Throwable?
                val call = capture as Call
                // Cancels the HTTP call on any completion, normal or failed, since the cause is
                // not inspected.
                call.cancel()
                Unit
            }

            15 -> {
                val position = (input as Number).toInt()
                val descriptor = capture as DescriptorImpl
                // Formats one element as its name and serial name, e.g. position 0 named id whose
                // descriptor is named kotlin.Int gives "id: kotlin.Int".
                val prefix = descriptor.elementNames[position]
                val detail = descriptor.elementDescriptors[position].serialName
                "$prefix: $detail"
            }

            16 -> {
                val cause = input as Throwable?
                val requestJob = capture as CompletableJob
                // The request job follows the engine job: an engine failure cancels it with a
                // CancellationException carrying the original cause, while normal engine
                // completion completes it normally.
                if (cause != null) {
                    ClientLogging.logger.trace("Cancelling request because engine Job failed with error: $cause")
                    requestJob.cancel(kotlinx.coroutines.CancellationException("Engine failed", cause))
                } else {
                    ClientLogging.logger.trace("Cancelling request because engine Job completed")
                    requestJob.complete()
                }
                Unit
            }

            17 -> {
                val ignored = input as Throwable?
                val job = capture as Job
                // Cancels the captured job with no cause, whatever the argument was.
                job.cancel(null)
                Unit
            }

            18 -> {
                val position = (input as Number).toInt()
                val descriptor = capture as GeneratedDescriptor
                val prefix = descriptor.elementNames[position]
                // Same formatting as case 15, but the element descriptor comes from
                // getElementDescriptor instead of indexing a collection.
                val detail = descriptor.getElementDescriptor(position).serialName
                "$prefix: $detail"
            }

            19 -> {
                val builder = input as ClassSerialDescriptorBuilder
                val tupleSer = capture as TripleSerializer<*, *, *>
                // The order first, second, third fixes these as elements 0, 1 and 2 of the triple
                // descriptor.
                builder.element("first", tupleSer.firstSerializer.descriptor)
                builder.element("second", tupleSer.secondSerializer.descriptor)
                builder.element("third", tupleSer.thirdSerializer.descriptor)
                Unit
            }

            20 -> {
                val cause = input as Throwable?
                if (cause != null) {
                    val adapter = capture as BlockingAdapter
                    adapter.continuation.resumeWith(Result.failure(cause))
                }
                Unit
            }

            // case 21 – focus state change
            21 -> {
                val focusState = input as FocusState
                val editor = capture as EditorState
                val focused = focusState.isFocused
                // Copies the focus flag into the editor state on every focus event, including
                // events where focus did not change.
                editor.isFocused.value = focused
                Unit
            }

            // case 22 – SpeechRecognizer result lambda
            22 -> {
                val result = input as ActivityResult
                // -1 is Android's RESULT_OK; cancelled results, missing data or an empty results
                // list end without calling the callback, and only the first recognized string is
                // delivered.
                if (result.resultCode == -1) {
                    val data = result.data
                    val results = data?.getStringArrayListExtra("android.speech.extra.RESULTS")
                    if (results != null) {
                        val text = results.firstOrNull()
                        if (text != null) {
                            val onResult = capture as (String) -> Any?
                            onResult.invoke(text)
                        }
                    }
                }
                Unit
            }

            23 -> {
                val element = input as Element
                val context = capture as ContentExtractor
                val host = context.grabber as ArticleGrabber
                val cache = host.dataTableFlags
                // A missing cache entry counts as false, so elements never flagged are reported as
                // not being data tables.
                val cached = cache[element] as Boolean?
                cached ?: false
            }

            // case 24 – true for a paragraph without media and without text
            24 -> {
                val element = input as Element
                val context = capture as ArticleGrabber
                // Counts img, embed, object and iframe matches; e.g. an element holding one img
                // gives mediaCount 1 and returns false even when its text is empty.
                val mediaCount = element.getElementsByTag("img").size +
                        element.getElementsByTag("embed").size +
                        element.getElementsByTag("object").size +
                        element.getElementsByTag("iframe").size
                mediaCount == 0 && innerText(context, element).length == 0
            }

            25 -> {
                val throwable = input as Throwable?
                val promise = capture as JobFuture
                // A null throwable requires the future to be done already, else
                // IllegalArgumentException is thrown; a cancellation cancels the future with
                // interruption, and any other error is set from its cause when it has one, e.g. a
                // wrapper around an IOException sets the IOException.
                if (throwable == null) {
                    if (!promise.underlying.isDone()) {
                        throw IllegalArgumentException("Failed requirement.")
                    }
                } else if (throwable is CancellationException) {
                    promise.underlying.cancel(true)
                } else {
                    val reason = throwable.cause ?: throwable
                    promise.underlying.setException(reason)
                }
                Unit
            }

            // case 26 – appends one byte, percent-encoded where needed
            26 -> {
                val byteValue = (input as Number).toByte()
                val buffer = capture as StringBuilder
                when {
                    // Byte 32 (space) becomes %20; bytes in the alphabet or protocol set are
                    // appended as single characters, and every other byte goes through
                    // percentEncode.
                    byteValue.toInt() == 32 -> buffer.append("%20")
                    byteValue in UrlEncoding.alphabet || byteValue in UrlEncoding.protocolChars ->
                        buffer.append(byteValue.toInt().toChar())
                    else -> {
                        val encoded = UrlEncoding.percentEncode(byteValue)
                        buffer.append(encoded)
                    }
                }
                Unit
            }

            28 -> {
                val index = (input as Number).toInt()
                val groups = capture as MatchGroupCollection
                // Returns the numbered group, or null when that group did not take part in the
                // match.
                groups[index]
            }

            27 -> {
                val cause = input as Throwable?
                (capture as Channel<*>).close(null)
                Unit
            }

            else -> {
                (capture as CharSequence).substring(input as IntRange)
            }
        }
    }
}
