/*
 * Runs fifteen unrelated suspend bodies through one SuspendLambda class, choosing the body by an
 * integer selector. The bodies cover link metadata extraction and fetching, feed filter setup, tag
 * hiding, reader-mode conversion, stream URL resolution, editor text syncing, widget preference
 * and layout bookkeeping, blocking calls and session lookup. The coroutine machinery first calls
 * create to copy the lambda with a fresh completion, then calls invokeSuspend on that copy, and
 * invoke does both steps at once. Selector and captured are fixed at construction, while receiver
 * holds either a capture or the argument passed to create. Each body finishes within one
 * invokeSuspend call without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS", "OPT_IN_USAGE_ERROR")

package com.elnodor.presentation.add

import android.util.Log
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.glance.session.SessionWorker
import detection.ContentDetector
import app.linkpreview.LinkMetadata
import app.linkpreview.LinkMetadataExtractor
import app.ui.premium.EditorState
import app.stream.ResolvedStream
import app.stream.StreamResolver
import com.elnodor.data.local.entity.ContentType
import com.elnodor.domain.model.ShaarliLink
import com.elnodor.presentation.feed.FeedViewModel
import com.elnodor.presentation.reader.ReaderModeViewModel
import java.net.URL
import java.util.Collections
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.job

/**
 * Suspend lambda bodies shared by several call sites; [selector] picks the body that runs,
 * [receiver] holds the lambda argument or first capture and [captured] the other capture.
 */
class AddLinkSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Fixed per instance, and create passes it to every copy. Selector values above 13 all fall
     * through to the metadata-fetch body.
     */
    @JvmField
    val selector: Int

    /**
     * Mutable because create assigns it after construction for selectors 0, 3, 6 and 8 to 12,
     * where it carries the lambda's argument rather than a capture.
     */
    @JvmField
    var receiver: Any?

    @JvmField
    val captured: Any?

    constructor(receiver: Any?, captured: Any?, completion: Continuation<Any?>?, selector: Int) : super(2, completion) {
        this.selector = selector
        this.receiver = receiver
        this.captured = captured
    }

    /**
     * Used for bodies that take an argument; receiver stays null until create sets it to that
     * argument.
     */
    constructor(captured: Any?, completion: Continuation<Any?>?, selector: Int) : super(2, completion) {
        this.selector = selector
        this.receiver = null
        this.captured = captured
    }

    /**
     * Builds a new instance for every run and casts each capture to the type its body expects, so
     * a capture of the wrong type fails here with ClassCastException. For selectors 1, 2, 4, 5, 7,
     * 13 and 14, value is ignored because both slots hold captures.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (selector) {
            0 -> AddLinkSuspendLambda(captured as AddLinkViewModel?, continuation, 0).also { it.receiver = value }
            1 -> AddLinkSuspendLambda(receiver as FeedViewModel?, captured as String?, continuation, 1)
            2 -> AddLinkSuspendLambda(receiver as FeedViewModel?, captured as Long?, continuation, 2)
            3 -> AddLinkSuspendLambda(captured as FeedViewModel?, continuation, 3).also { it.receiver = value }
            4 -> AddLinkSuspendLambda(receiver as String?, captured as ReaderModeViewModel?, continuation, 4)
            5 -> AddLinkSuspendLambda(receiver as StreamResolver?, captured as String?, continuation, 5)
            6 -> AddLinkSuspendLambda(captured as e1.a0_2<*>?, continuation, 6).also { it.receiver = value }
            7 -> AddLinkSuspendLambda(receiver as EditorState?, captured as String?, continuation, 7)
            8 -> AddLinkSuspendLambda(captured as ArrayList<*>?, continuation, 8).also { it.receiver = value }
            9 -> AddLinkSuspendLambda(captured as Set<*>?, continuation, 9).also { it.receiver = value }
            10 -> AddLinkSuspendLambda(captured as q1.x0_2?, continuation, 10).also { it.receiver = value }
            11 -> AddLinkSuspendLambda(captured as Function0<*>?, continuation, 11).also { it.receiver = value }
            12 -> AddLinkSuspendLambda(captured as SessionWorker?, continuation, 12).also { it.receiver = value }
            // Any selector outside 0 to 13 is rebuilt with selector 14, which keeps the
            // metadata-fetch body in invokeSuspend's else branch.
            13 -> AddLinkSuspendLambda(receiver as Callable<*>?, captured as kotlinx.coroutines.CancellableContinuation<*>?, continuation, 13)
            else -> AddLinkSuspendLambda(receiver as String?, captured as LinkMetadataExtractor?, continuation, 14)
        }
    }

    /**
     * p2 must be the completion continuation, or the cast fails. Value-producing bodies return
     * their invokeSuspend result as is, while the side-effect bodies always yield Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val lambda = create(p1, p2 as Continuation<*>) as AddLinkSuspendLambda
        return when (selector) {
            // These bodies only run for their side effects.
            0, 1, 2, 7, 13 -> {
                lambda.invokeSuspend(Result.success(Unit))
                Unit
            }
            else -> lambda.invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failed resume before any body runs.
        result.getOrThrow()
        when (selector) {
            0 -> {
                val url = receiver as String
                if (url.isNotBlank() && url.startsWith("http", false)) {
                    (captured as AddLinkViewModel).extractMetadata(url)
                }
                return Unit
            }
            1 -> {
                (receiver as FeedViewModel).setInitialTagFilter(captured as String)
                return Unit
            }
            2 -> {
                (receiver as FeedViewModel).setInitialCollectionFilter(captured as Long?)
                return Unit
            }
            3 -> {
                val link = receiver as ShaarliLink
                val model = captured as FeedViewModel
                // Tags that the hidden-tag preferences report as hidden are dropped, and copy
                // returns a new link. For example, tags [a, b] with b hidden give [a].
                val visibleTags = link.tags.filter { tag -> !model.hiddenTagsPreferences.isHidden(tag) }
                return link.copy(tags = visibleTags)
            }
            4 -> {
                // The HTML is parsed with an empty base URI, so relative URLs in it cannot be
                // resolved to absolute ones.
                val body: org.jsoup.nodes.Element = org.jsoup.Jsoup.parse(receiver as String, "").body()
                return (captured as ReaderModeViewModel).convertElementToMarkdown(body).trim().toString()
            }
            5 -> {
                val resolver = receiver as StreamResolver
                val url = captured as String
                // Any exception during resolution is logged and replaced by a ResolvedStream
                // holding the raw URL with a null MIME type, so resolution failures never escape
                // this body.
                val stream: ResolvedStream = try {
                    val extension = StreamResolver.getExtension(url)
                    Log.d("StreamResolver", "Resolving URL: " + url + " (ext=" + extension + ")")
                    // Playlists (pls, m3u, asx) and feeds (xml, rss, atom) go to resolver methods.
                    // HLS and DASH manifests are returned directly with a fixed MIME type.
                    when (extension) {
                        "pls" -> resolver.resolvePls(url)
                        "m3u" -> resolver.resolveM3u(url)
                        "m3u8" -> ResolvedStream(url, "application/vnd.apple.mpegurl")
                        "mpd" -> ResolvedStream(url, "application/dash+xml")
                        "asx" -> resolver.resolveAsx(url)
                        "xml", "rss", "atom" -> resolver.resolveRss(url)
                        else -> {
                            val mimeTypes = StreamResolver.EXTENSION_MIME_TYPES as Map<String, String?>
                            // A mapped extension returns straight out of the lambda with its MIME
                            // type. Only unmapped or missing extensions reach resolver.resolve.
                            if (extension != null && mimeTypes.containsKey(extension)) {
                                return ResolvedStream(url, mimeTypes[extension])
                            }
                            resolver.resolve(url)
                        }
                    }
                } catch (e: Exception) {
                    Log.w("StreamResolver", "Resolution failed for " + url + ", falling back to raw URL", e)
                    ResolvedStream(url, null)
                }
                return stream
            }
            6 -> {
                val current = receiver as e1.a0_2<*>
                val state = captured as e1.a0_2<*>
                // True only when the argument and the capture are the same instance, compared by
                // reference, and that instance is neither an e1.b_2 nor an e1.f_2.
                return state !is e1.b_2 && state !is e1.f_2<*> && current === state
            }
            7 -> {
                val editorState = receiver as EditorState
                val text = captured as String
                // The value is replaced only when the text differs, so unchanged text keeps the
                // current cursor and selection. A replacement puts the cursor at the end, so "abc"
                // gives the range 3..3.
                if (editorState.textFieldValue.text != text) {
                    editorState.textFieldValue = TextFieldValue(text, TextRange(text.length))
                }
                return Unit
            }
            8 -> {
                val preferences = receiver as h1.b_2
                // Works on a mutable copy of the entries, so the input preferences object is not
                // changed.
                val mutablePreferences = h1.b_2(Collections.unmodifiableMap(preferences.a).toMutableMap(), false)
                val glanceReceivers = captured as ArrayList<androidx.glance.appwidget.GlanceAppWidgetReceiver>
                // Built as a set, so several receivers of the same class are recorded once.
                val receiverNames = glanceReceivers.map { it.javaClass.name }.toSet()
                mutablePreferences.b(q1.n0_2.g, receiverNames)
                for (glanceReceiver in glanceReceivers) {
                    // canonicalName is null for local or anonymous classes, so one such receiver
                    // or widget aborts the whole update with IllegalArgumentException.
                    val receiverName = glanceReceiver.javaClass.canonicalName
                        ?: throw IllegalArgumentException("no receiver name")
                    // The key is derived from the receiver's name; case 9 rebuilds the same key to
                    // remove it.
                    val providerKey = q1.j0_2.b(q1.n0_2.d, receiverName)
                    val providerName = glanceReceiver.glanceAppWidget.javaClass.canonicalName
                        ?: throw IllegalArgumentException("no provider name")
                    mutablePreferences.b(providerKey, providerName)
                }
                return mutablePreferences.c()
            }
            9 -> {
                var preferences = receiver as h1.b_2
                // The input is returned unchanged when no names are stored or none are stale.
                val providerNames = preferences.a(q1.n0_2.g) as Set<String>?
                if (providerNames != null) {
                    val activeNames = captured as Set<String>
                    // Stale names are stored names absent from the captured active set. For
                    // example, stored {A, B} with active {B, C} gives stale [A] and remaining {B}.
                    val staleNames = providerNames.filterNot { activeNames.contains(it) }
                    if (staleNames.isNotEmpty()) {
                        val preferencesMap = Collections.unmodifiableMap(preferences.a).toMutableMap()
                        val frozen = AtomicBoolean(false)
                        val remainingNames = providerNames - staleNames
                        if (frozen.get()) {
                            throw IllegalStateException("Do mutate preferences once returned to DataStore.")
                        }
                        if (remainingNames is Set<*>) {
                            // The remaining names replace the old set under the same key, as an
                            // unmodifiable copy.
                            preferencesMap[q1.n0_2.g] = Collections.unmodifiableSet(remainingNames.toSet())
                        } else {
                            preferencesMap[q1.n0_2.g] = remainingNames
                        }
                        for (name in staleNames) {
                            // Each stale name's entry is removed by deriving the key the same way
                            // case 8 wrote it.
                            val providerKey = q1.j0_2.b(q1.n0_2.d, name)
                            if (frozen.get()) {
                                throw IllegalStateException("Do mutate preferences once returned to DataStore.")
                            }
                            preferencesMap.remove(providerKey)
                        }
                        preferences = h1.b_2(Collections.unmodifiableMap(preferencesMap).toMutableMap(), true)
                    }
                }
                return preferences
            }
            10 -> {
                val layoutProto = receiver as t1.e_2
                val builder = layoutProto.b(5) as androidx.glance.appwidget.protobuf.q_2<*, *>
                if (builder.h != layoutProto) {
                    builder.c()
                    androidx.glance.appwidget.protobuf.q_2.d(builder.i, layoutProto)
                }
                val layoutConfiguration = captured as q1.x0_2
                val layoutBuilder = builder as t1.d_2
                val nextIndex = (layoutBuilder.i as t1.e_2).p()
                layoutBuilder.c()
                t1.e_2.m(layoutBuilder.i as t1.e_2, nextIndex)
                layoutBuilder.c()
                t1.e_2.l(layoutBuilder.i as t1.e_2)
                // Keep only the layouts whose id is still in use.
                for (entry in (layoutConfiguration.b as Map<*, *>).entries) {
                    val layout = entry.key as t1.i_2
                    // For example, with ids {1, 3} in use and map entries for ids 1, 2 and 3, two
                    // items are appended, in map iteration order.
                    val layoutId = (entry.value as Number).toInt()
                    if (layoutConfiguration.e.contains(layoutId)) {
                        // Each kept entry becomes one item holding the layout key and its numeric
                        // id.
                        val itemBuilder = t1.g_2.o()
                        itemBuilder.c()
                        t1.g_2.k(itemBuilder.i as t1.g_2, layout)
                        itemBuilder.c()
                        t1.g_2.l(itemBuilder.i as t1.g_2, layoutId)
                        layoutBuilder.c()
                        t1.e_2.k(layoutBuilder.i as t1.e_2, itemBuilder.a() as t1.g_2)
                    }
                }
                return layoutBuilder.a()
            }
            11 -> {
                // Runs the blocking block on the current thread after threadState is registered as
                // a completion handler on the scope's Job. threadState.a() in the finally block
                // runs whether the block returns or throws.
                val coroutineContext = (receiver as kotlinx.coroutines.CoroutineScope).coroutineContext
                val block = captured as Function0<*>
                try {
                    val job: kotlinx.coroutines.Job = coroutineContext.job
                    val threadState = sc.a2_2(job)
                    threadState.i = job.invokeOnCompletion(true, true, threadState)
                    val stateUpdater = sc.a2_2.j
                    // Moves the thread state to "working" before running the blocking block.
                    while (true) {
                        val state = stateUpdater.get(threadState)
                        // States 2 and 3, like a state of 0 whose compare-and-set succeeds, go on
                        // to run the block.
                        if (state != 0) {
                            if (state != 2 && state != 3) {
                                sc.a2_2.b(state)
                                throw NullPointerException()
                            }
                        } else if (!stateUpdater.compareAndSet(threadState, state, 0)) {
                            continue
                        }
                        try {
                            return block.invoke()
                        } finally {
                            threadState.a()
                        }
                    }
                } catch (e: InterruptedException) {
                    // An interrupt that escapes the block reaches the caller as a
                    // CancellationException, with the InterruptedException as its cause.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e)
                }
            }
            12 -> {
                val sessions = receiver as x1.o_2
                // Data.getString returns null when the worker's input has no "KEY" entry, and the
                // cast allows a null result when the map holds no matching session.
                val sessionKey = (captured as SessionWorker).inputData.getString("KEY")
                return sessions.a.get(sessionKey) as x1.j_2?
            }
            13 -> {
                val continuation = captured as kotlinx.coroutines.CancellableContinuation<Any?>
                try {
                    // Bridges a Callable to a waiting continuation. The call's value resumes it
                    // normally, and any Throwable, including errors, resumes it exceptionally
                    // instead of propagating.
                    continuation.resume((receiver as Callable<*>).call())
                } catch (e: Throwable) {
                    continuation.resumeWithException(e)
                }
                return Unit
            }
            else -> {
                val url = receiver as String
                val extractor = captured as LinkMetadataExtractor
                val metadata: LinkMetadata = try {
                    val connection: org.jsoup.Connection = org.jsoup.Jsoup.connect(url)
                    val request: org.jsoup.Connection.Request = connection.request()
                    // The request waits at most 10000 ms, sends a browser-style User-Agent and
                    // follows redirects. All of these are set before get() performs the fetch.
                    request.timeout(10000)
                    request.header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36")
                    request.followRedirects(true)
                    val document: org.jsoup.nodes.Document = connection.get()
                    val title = extractor.extractTitle(document)
                    val description = extractor.extractDescription(document)
                    val imageUrl = extractor.extractImageUrl(document, url)
                    val siteName = extractor.extractSiteName(document, url)
                    val type = extractor.detectContentType(document, url)
                    val bodyText: CharSequence = document.body().text()
                    val words = bodyText.split(Regex("\\s+"))
                    // Reading time in minutes at 200 words per minute, at least one.
                    val minutes = (words.size / 200.0).toInt()
                    val readingTime = if (minutes > 0) minutes else 1
                    val faviconUrl = extractor.extractFaviconUrl(document, url)
                    LinkMetadata(url, title, description, imageUrl, siteName, type, readingTime, faviconUrl)
                } catch (e: Exception) {
                    Log.e("LinkMetadataExtractor", "Erreur extraction m\u00e9tadonn\u00e9es pour " + url, e)
                    // Fallback: title from the last path segment, site name from the host.
                    val title: String? = try {
                        val path = URL(url).path
                        // For example, the path /blog/my_first-post/ gives the title "My first
                        // post". An empty path gives an empty title, not null, while a malformed
                        // URL gives null.
                        path.trim('/').split('/').lastOrNull()
                            ?.replace('-', ' ')
                            ?.replace('_', ' ')
                            ?.replaceFirstChar {
                                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                            }
                    } catch (e2: Exception) {
                        null
                    }
                    val siteName: String? = try {
                        URL(url).host.removePrefix("www.")
                    } catch (e2: Exception) {
                        null
                    }
                    // ContentDetector's answer wins. Otherwise the host patterns are tried in this
                    // order and the first match decides, so a URL matching both the video and news
                    // patterns is VIDEO. The .pdf test is case-sensitive and looks only at the
                    // very end, so "x.PDF" or a query after .pdf gives UNKNOWN.
                    val type = ContentDetector.detectType(url) ?: when {
                        LinkMetadataExtractor.videoHosts.containsMatchIn(url) -> ContentType.VIDEO
                        LinkMetadataExtractor.repositoryHosts.containsMatchIn(url) -> ContentType.REPOSITORY
                        LinkMetadataExtractor.documentHosts.containsMatchIn(url) -> ContentType.DOCUMENT
                        LinkMetadataExtractor.socialHosts.containsMatchIn(url) -> ContentType.SOCIAL
                        LinkMetadataExtractor.shoppingHosts.containsMatchIn(url) -> ContentType.SHOPPING
                        LinkMetadataExtractor.newsletterHosts.containsMatchIn(url) -> ContentType.NEWSLETTER
                        LinkMetadataExtractor.newsHosts.containsMatchIn(url) -> ContentType.NEWS
                        url.endsWith(".pdf", false) -> ContentType.PDF
                        else -> ContentType.UNKNOWN
                    }
                    LinkMetadata(url, title, "", null, siteName, type, null, null)
                }
                return metadata
            }
        }
    }
}
