/*
 * Runs one of six suspended bodies chosen by stateIndex, casting the positional constructor
 * arguments to whatever that body needs. Index 0 asks a series of Gemini models for tags and
 * caches each success. Indexes 1 to 4 wrap a link check, widget state setup, a recomposition loop
 * and a channel relay in paired setup and cleanup calls. Any other index waits three seconds, then
 * reads the page HTML from a WebView if no response has arrived yet. The bodies share no state
 * except what their arguments carry.
 */
package app.repository

import android.content.Context
import android.os.Bundle
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.elnodor.data.local.entity.LinkEntity
import com.elnodor.data.worker.LinkHealthCheckWorker
import com.elnodor.presentation.add.ComposableLambdas
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.Job
import webview.HtmlCallback
import webview.PageLoader

// stateIndex selects which of the suspended blocks invoke() runs
class ResumableTask(
    private val stateIndex: Int,
    private val savedValue: Any?,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val fourthArg: Any?,
    private val fifthArg: Any?,
) {
    /**
     * Branch 0 returns a Result and every other branch returns Unit. Only branch 2 reads receiver.
     */
    suspend operator fun invoke(receiver: Any?): Any? {
        when (stateIndex) {
            0 -> {
                val self = fifthArg as AiEnrichmentService
                // For example, secondArg "Title" and thirdArg "Desc" give the key "Title|Desc".
                val cacheKey = "${secondArg}|${thirdArg}"
                // A cache hit returns before the API key is read, so cached tags are served even
                // without a configured key.
                self.resultCache.get(cacheKey)?.let { return Result.success(it) }
                try {
                    val apiKey = self.tokenManager.getGeminiApiKey()
                    // A null or blank key fails before any model is tried.
                    if (apiKey.isNullOrBlank()) {
                        return Result.failure(Exception("Clé API Gemini non configurée."))
                    }
                    val fallbackModels = listOf(
                        "gemini-2.5-flash-lite",
                        "gemini-2.5-flash",
                        "gemini-3-flash",
                        "gemini-2.0-flash-lite",
                        "gemini-1.5-flash"
                    )
                    var lastError: Throwable? = null
                    // Only "not found" and quota errors move on to the next model
                    for (modelName in fallbackModels) {
                        try {
                            val tags = self.suggestTags(
                                apiKey,
                                modelName,
                                secondArg as String,
                                thirdArg as String
                            )
                            // Only successes are cached, so a failed input is sent again on the
                            // next call.
                            self.resultCache.put(cacheKey, tags)
                            return Result.success(tags)
                        } catch (e: Exception) {
                            lastError = e
                            // Lowercasing lets "Not Found" or "QUOTA" match. A null message
                            // becomes "", which matches nothing and ends the loop.
                            val msg = e.message?.lowercase() ?: ""
                            val is429or404 = msg.contains("404") || msg.contains("not found") || 
                                             msg.contains("429") || msg.contains("quota") || msg.contains("exhausted")
                            // Any other error stops the loop, and that error becomes the returned
                            // failure instead of a later model being tried.
                            if (!is429or404) break
                        }
                    }
                    return Result.failure(lastError ?: Exception("Impossible de générer des tags"))
                } catch (e: Exception) {
                    return Result.failure(e)
                }
            }
            1 -> {
                val self = fourthArg as LinkHealthCheckWorker
                val link = fifthArg as LinkEntity
                val jSemaphore = thirdArg as bd.i_2
                // a() runs before the check and c() runs in finally, so c() follows even when
                // checkLink throws.
                jSemaphore.a()
                try {
                    self.checkLink(link)
                } finally {
                    jSemaphore.c()
                }
                return Unit
            }
            2 -> {
                val widgetId = secondArg as q1.c_2
                val appWidgetId = widgetId.a
                val context = firstArg as Context
                val repository = receiver as x1.o_2
                
                // The lookup key is built from appWidgetId, and a new entry is stored only when
                // repository.a reports none for that key.
                if (!repository.a(context, q1.q_2.b(appWidgetId))) {
                    val config = thirdArg as p9.f_2
                    val noteId = fourthArg as Bundle?
                    repository.b(context, q1.m_2(config, widgetId, noteId, 248))
                }
                // This uses the same key as the check above, so the entry read here is the
                // existing one or the one just stored.
                val state = repository.a.get(q1.q_2.b(appWidgetId)) as q1.m_2
                val block = fifthArg as suspend (x1.o_2, q1.m_2) -> Any?
                block(repository, state)
                return Unit
            }
            3 -> {
                val composition = firstArg as Composition
                val state = secondArg as q1.m_2
                val ctx = thirdArg as Context
                try {
                    // Content must be set before the recomposer starts, since
                    // runRecomposeAndApplyChanges suspends until the recomposer is cancelled or
                    // closed.
                    composition.setContent(
                        composableLambdaInstance(-1784282257, true, ComposableLambdas(11, ctx, state))
                            as @Composable () -> Unit
                    )
                    val recomposer = fourthArg as Recomposer
                    recomposer.runRecomposeAndApplyChanges()
                } catch (e: CancellationException) {
                    // a cancelled recomposition ends without reporting an error
                } catch (e: Throwable) {
                    // Non-cancellation failures go first to the state object with the context,
                    // then to the error report.
                    state.e(ctx, e)
                    sc.e0_2.i(fifthArg as x1.d0_2, sc.e0_2.a("Error in recomposition coroutine", e))
                }
                return Unit
            }
            4 -> {
                val broadcastChannel = secondArg as y4.b_2
                val database = firstArg as y4.p_2
                // Registration happens before the loop and removal happens in finally, so removal
                // also runs on cancellation or error.
                database.e.a(broadcastChannel)
                try {
                    val iterator = uc.a_2(thirdArg as kotlinx.coroutines.channels.Channel<Any?>)
                    // Each element received from thirdArg triggers one Callable call. The element
                    // itself is discarded and only the call's result is forwarded.
                    while (iterator.b()) {
                        iterator.c()
                        val value = (fourthArg as Callable<*>).call()
                        (fifthArg as kotlinx.coroutines.channels.Channel<Any?>).f(value)
                    }
                } finally {
                    database.e.c(broadcastChannel)
                }
                return Unit
            }
            else -> {
                val isResponseReceived = firstArg as Ref.BooleanRef
                val lock = secondArg as kotlinx.coroutines.CancellableContinuation
                // Waits 3000 ms so that a response arriving in that time makes the fallback below
                // unnecessary.
                delay(3000L)
                // The fallback runs only if no response has arrived and the continuation can still
                // be resumed. If the WebView is null, nothing is evaluated.
                if (!isResponseReceived.element && lock.isActive) {
                    val webView = thirdArg as WebView?
                    webView?.evaluateJavascript(
                        "(function() { return document.documentElement.outerHTML; })();",
                        HtmlCallback(
                            isResponseReceived,
                            lock,
                            fourthArg as Job,
                            savedValue as String,
                            fifthArg as PageLoader,
                            webView
                        )
                    )
                }
                return Unit
            }
        }
    }
}
