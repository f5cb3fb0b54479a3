package app.task

import android.content.Context
import android.webkit.WebView
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import reader.article.ReadableArticle as Article
import com.elnodor.domain.model.Credentials
import com.elnodor.domain.model.TodoItem
import com.elnodor.presentation.add.AddLinkViewModel
import com.elnodor.presentation.add.MultiCaseLambda as PendingUpdate
import com.elnodor.presentation.auth.LoginUiState.Loading as AuthStateLoading
import com.elnodor.presentation.auth.LoginUiState
import com.elnodor.presentation.auth.LoginViewModel
import com.elnodor.presentation.collections.ViewModelEmitter
import com.elnodor.presentation.add.AiEnrichmentState.Error as AiEnrichmentFailed
import com.elnodor.presentation.add.AiEnrichmentState.Loading as AiEnrichmentLoading
import com.elnodor.presentation.add.AiEnrichmentState.Done as AiEnrichmentSuccess
import com.elnodor.presentation.edit.ErrorState as EditLinkError
import com.elnodor.presentation.edit.EditLinkState
import com.elnodor.presentation.edit.EditSaving as EditLinkSuccess
import com.elnodor.presentation.edit.EditLinkViewModel
import com.elnodor.presentation.reader.ReaderState.Error as ReaderErrorState
import com.elnodor.presentation.reader.ReaderState.Loading as ReaderActionNone
import com.elnodor.presentation.reader.ReaderState.Success as ReaderLoaded
import com.elnodor.presentation.reader.ReaderModeViewModel
import com.elnodor.presentation.settings.SettingsViewModel
import com.elnodor.presentation.todo.EditableBrainDumpTask as SuggestedTask
import com.elnodor.presentation.todo.EditTodoDialogUiState as TodoEditDialogState
import com.elnodor.presentation.todo.TodoViewModel
import app.repository.SuspendLambdaCollector as FlowCollectorAction
import data.SuspendBlock
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import a.m
import a3.g
import a3.l
import ga.a
import sc.l
import se.r
import t5.b
import w5.d
import d3.n
import d3.m
import app.net.SessionManager as NavigationEvents
import widget.WidgetRefresher

/**
 * arg0, arg1 and arg2 are untyped slots whose meaning depends entirely on caseId, and caseId is
 * fixed at construction. The class itself is the suspend function, so one instance runs the same
 * branch every time it is invoked.
 */
class CoroutineTask(
    private val arg0: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val caseId: Int
) : suspend (Any?) -> Any? {

    /**
     * Leaves the first slot null and shifts the others right. For example, this(x, y, 5) yields
     * arg0 = null, arg1 = x, arg2 = y and caseId 5.
     */
    constructor(arg1: Any?, arg2: Any?, caseId: Int) : this(null, arg1, arg2, caseId)

    /**
     * Only arg2 is set, which suits branches such as 14 and 15 that read nothing else or read the
     * other slots only when they were filled elsewhere.
     */
    constructor(arg2: Any?, caseId: Int) : this(null, null, arg2, caseId)

    /**
     * Pins caseId 17: the job goes into arg1 and the block into arg2, which is the order branch 17
     * casts them in.
     */
    constructor(job: kotlinx.coroutines.Job, block: suspend (Any?) -> Any?) : this(null, job, block, 17)

    /**
     * Pins caseId 18, which calls the block with the emitter and the invoke receiver.
     */
    constructor(block: suspend (ViewModelEmitter, Any?) -> Any?, emitter: ViewModelEmitter) :
        this(null, block, emitter, 18)

    /**
     * Pins caseId 21, which wraps the receiver scope and this channel into a producer before
     * running the block.
     */
    constructor(channel: kotlinx.coroutines.channels.Channel<Any?>, block: suspend (Any?) -> Any?) : this(null, channel, block, 21)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? {
        // Any caseId not matched below, including negatives or values above 26, falls to the
        // WebView timeout branch, so a wrong id fails only at its casts.
        return when (caseId) {
            0 -> {
                val scope = receiver as CoroutineScope
                // The block built from arg2 and arg1 runs on Dispatchers.Main.immediate, which
                // skips a redispatch when already on the main thread. Awaiting it makes this call
                // suspend until the main-thread work ends and return its value.
                val block = b6.f_2(arg2 as b6.j_2, arg1 as m6.i_2, null, 1) as suspend CoroutineScope.() -> Any?
                scope.async(Dispatchers.Main.immediate, block = block).await()
            }
            1 -> {
                // Nothing happens unless the state holds AiEnrichmentSuccess. showSnackbar suspends until
                // the snackbar is dismissed, so the reset runs only after that.
                if ((arg2 as State<*>).value !is AiEnrichmentSuccess) {
                    return Unit
                }
                (arg0 as SnackbarHostState).showSnackbar("\u2728 Enrichissement IA appliqu\u00e9 !")
                (arg1 as AddLinkViewModel).resetAiEnrichmentState()
                Unit
            }
            2 -> {
                // Both checks read the current value separately. On success the callback in arg0
                // runs; on error the message is shown, and showSnackbar suspends until the
                // snackbar is dismissed.
                val state = arg2 as State<LoginUiState>
                if (state.value is LoginUiState.Success) {
                    (arg0 as () -> Unit)()
                }
                if (state.value is LoginUiState.Error) {
                    val value = state.value as LoginUiState.Error
                    (arg1 as SnackbarHostState).showSnackbar(value.message)
                }
                Unit
            }
            3 -> {
                // Loading is published before the use case runs, so observers see progress for its
                // whole duration.
                val viewModel = arg0 as LoginViewModel
                viewModel._uiState.value = AuthStateLoading
                // On success a sync is requested before Success is published. A failure without a
                // message becomes "Unknown Error".
                viewModel.loginUseCase(arg1 as String, arg2 as String).fold(
                    onSuccess = {
                        viewModel.syncManager.syncNow()
                        viewModel._uiState.value = LoginUiState.Success
                    },
                    onFailure = { error ->
                        viewModel._uiState.value = LoginUiState.Error(error.message ?: "Unknown Error")
                    }
                )
                Unit
            }
            4 -> {
                // Reading value once into a local lets the smart cast on the error case reach its
                // message. Any other state does nothing.
                when (val value = (arg2 as State<EditLinkState>).value) {
                    is EditLinkSuccess -> (arg0 as () -> Unit)()
                    is EditLinkError -> (arg1 as SnackbarHostState).showSnackbar(value.message)
                    else -> Unit
                }
                Unit
            }
            5 -> {
                val viewModel = arg1 as EditLinkViewModel
                // The state moves from Loading to Success only after the enrichment has been
                // applied to the view model, so observers never see Success with old fields.
                viewModel._aiEnrichmentState.value = AiEnrichmentLoading
                val result = viewModel.analyzeUrlWithAiUseCase(arg2 as String)
                result.onSuccess {
                    viewModel.applyAiEnrichment(it)
                    viewModel._aiEnrichmentState.value = AiEnrichmentSuccess
                }
                // On success exceptionOrNull is null and the branch ends here. On failure the
                // state carries the message, or an empty string when it is null.
                val error = result.exceptionOrNull() ?: return Unit
                viewModel._aiEnrichmentState.value = AiEnrichmentFailed(error.message.orEmpty())
                // The error is also emitted as a separate event, with a fallback text when the
                // message is null, so one-shot consumers such as a snackbar get it besides the
                // state.
                viewModel._aiErrorMessage.emit(error.message ?: "Erreur lors de l'analyse IA")
                Unit
            }
            6 -> {
                val model = arg2 as ReaderModeViewModel
                // Loading is set before any database or network work. Each exit below replaces it
                // with either an error state or a loaded article.
                model._readerState.value = ReaderActionNone
                try {
                    val link = model.linkDao.getLinkById(model.linkId)
                    if (link == null) {
                        model._readerState.value = ReaderErrorState("Lien introuvable")
                        return Unit
                    }
                    val readerContent = link.readerContent
                    // The age is in milliseconds. A readerContentFetchedAt of 0 gives an age of
                    // the whole current epoch time, which is far past the limit, so the cache is
                    // skipped.
                    val age = System.currentTimeMillis() - link.readerContentFetchedAt
                    // Stored reader content is reused while it is less than seven days old
                    if (readerContent != null && !readerContent.isBlank() && age < 604800000L) {
                        val article = Article(
                            link.title, null, link.siteName, readerContent, link.thumbnailUrl,
                            link.readingTimeMinutes ?: 1, readerContent.split(Regex("\\s+")).size
                        )
                        model._readerState.value = ReaderLoaded(article, link)
                        return Unit
                    }
                    // Notes are not fetched over the network: their description is wrapped in a
                    // paragraph and shown with "Note" as the site name. An empty description still
                    // counts as 1 word, because splitting "" yields one element.
                    if (link.url.startsWith("note://")) {
                        val html = "<p>" + link.description + "</p>"
                        val article = Article(
                            link.title, null, "Note", html, null,
                            link.readingTimeMinutes ?: 1, link.description.split(Regex("\\s+")).size
                        )
                        model._readerState.value = ReaderLoaded(article, link)
                        return Unit
                    }
                    // Only links that are neither freshly cached nor notes reach the extractor. A
                    // null result becomes an error state, and nothing is written to the database.
                    val article = model.articleExtractor.extract(link.url)
                    if (article == null) {
                        model._readerState.value = ReaderErrorState("Impossible d'extraire l'article")
                        return Unit
                    }
                    // Storing the content with the current time lets an open within the next seven
                    // days take the cache branch. The state still receives the link as it was
                    // loaded, not this updated copy.
                    model.linkDao.updateLink(
                        link.copy(readerContent = article.content, readerContentFetchedAt = System.currentTimeMillis())
                    )
                    model._readerState.value = ReaderLoaded(article, link)
                } catch (e: Exception) {
                    // Any exception from the lookup, the extraction or the update ends in an error
                    // state, with a fallback text when the message is null.
                    model._readerState.value = ReaderErrorState(e.message ?: "Erreur inconnue")
                }
                Unit
            }
            7 -> {
                val viewModel = arg0 as SettingsViewModel
                val url = arg1 as String
                // The saving flag brackets the whole call and is cleared at the end on both the
                // success and failure paths.
                viewModel._isSavingCredentials.value = true
                // The URL goes both into the credentials, paired with arg2, and as a separate
                // argument.
                val result = viewModel.authRepository.saveAndTestConnection(Credentials(url, arg2 as String), url)
                result.onSuccess {
                    viewModel.syncManager.syncNow()
                    // Copying the current uiState keeps its other fields and changes only
                    // isLoading and the message. Success also requests a sync.
                    viewModel._uiState.value = viewModel._uiState.value.copy(
                        isLoading = false,
                        message = "\u2713 Connexion r\u00e9ussie, identifiants Shaarli mis \u00e0 jour"
                    )
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    viewModel._uiState.value = viewModel._uiState.value.copy(
                        isLoading = false,
                        message = "\u00c9chec de la connexion : " + (error.message ?: "erreur inconnue")
                    )
                }
                viewModel._isSavingCredentials.value = false
                Unit
            }
            8 -> {
                val text = arg2 as String
                val viewModel = arg1 as TodoViewModel
                // Analysis starts by clearing earlier suggestions and errors, so a failed retry
                // does not show the tasks of a previous run.
                viewModel._dialogState.update {
                    it.copy(isAnalyzing = true, detectedTasks = emptyList(), errorMessage = null)
                }
                // runCatching turns any exception from the analysis into a failed Result, so the
                // error branch below handles it instead of it propagating.
                val result = runCatching { viewModel.geminiRepository.analyzeBrainDump(text) }
                result.onSuccess { dump ->
                    val mapped = dump.tasks.map { SuggestedTask(title = it.title, dueDate = it.dueDate, tags = it.tags) }
                    // Without suggestions the raw text becomes a single task
                    val suggestions = if (mapped.isEmpty()) {
                        // take(80) keeps at most the first 80 characters. For example, a
                        // 200-character dump becomes an 80-character title, and a 30-character one
                        // is kept whole.
                        listOf(SuggestedTask(title = text.take(80), dueDate = null, tags = emptyList()))
                    } else {
                        mapped
                    }
                    viewModel._dialogState.update {
                        it.copy(isAnalyzing = false, detectedTasks = suggestions, errorMessage = null)
                    }
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    viewModel._dialogState.update {
                        it.copy(isAnalyzing = false, errorMessage = error.message ?: "Erreur pendant l'analyse IA")
                    }
                }
                Unit
            }
            9 -> {
                val dialog = arg1 as TodoEditDialogState
                val viewModel = arg0 as TodoViewModel
                // The saving flag is set and any old error cleared before the item is built and
                // saved.
                viewModel._editDialogState.update { it.copy(isSaving = true, errorMessage = null) }
                // A blank group name is stored as null, and subtasks with blank content are
                // dropped before saving.
                val notes = if (!dialog.groupName.isBlank()) dialog.groupName else null
                val subTasks = dialog.subtasks.filter { !it.content.isBlank() }
                // Create mode uses id 0, an empty link URL and not-done. Edit mode keeps the
                // dialog's id, link URL and done flag. Both take the title from arg2 and pass
                // false in the tenth position.
                val item = if (dialog.isCreateMode) {
                    TodoItem(
                        0L, "", arg2 as String, false, dialog.startDate, dialog.dueDate,
                        dialog.repeatMode, dialog.priority, dialog.tags, false, notes, subTasks
                    )
                } else {
                    TodoItem(
                        dialog.todoId, dialog.shaarliLinkUrl, arg2 as String, dialog.isDone, dialog.startDate, dialog.dueDate,
                        dialog.repeatMode, dialog.priority, dialog.tags, false, notes, subTasks
                    )
                }
                // On success a sync is requested and the dialog state is replaced by a new default
                // instance. On failure the entered values stay, with isSaving cleared and an error
                // message.
                val result = viewModel.todoRepository.saveTodo(item)
                if (result.isSuccess) {
                    viewModel.syncManager.syncNow()
                    viewModel._editDialogState.value = TodoEditDialogState()
                } else {
                    viewModel._editDialogState.update {
                        it.copy(isSaving = false, errorMessage = "Erreur lors de la sauvegarde")
                    }
                }
                Unit
            }
            10 -> {
                val body = arg2 as la.b_2
                // A CancellationException cancels the body with the same exception. Any other
                // Throwable cancels it with a "Receive failed" CancellationException that wraps
                // the cause. Both are rethrown, and a.a_2.m(body) runs in every case, including
                // success.
                try {
                    val writer = receiver as io.ktor.utils.io.z_2
                    se.h_2.r(arg1 as io.ktor.utils.io.v, writer.h)
                } catch (e: CancellationException) {
                    body.cancel(e)
                    throw e
                } catch (e: Throwable) {
                    body.cancel(CancellationException("Receive failed", e))
                    throw e
                } finally {
                    a.a_2.m(body)
                }
                Unit
            }
            11 -> {
                val request = arg1 as ka.d_2
                // The wait length comes from arg0 in milliseconds. Nothing past this point runs if
                // this coroutine is cancelled during the delay.
                delay(arg0 as Long)
                val url = request.a_3
                url.a()
                val builder = StringBuilder(256)
                w5.e_2.d(url, builder)
                val urlText = builder.toString()
                // The configured timeout is looked up in the request's attributes. If the map or
                // the entry is absent, the message says "unknown" instead of a number.
                val timeouts = request.f.d(da.f_2.a) as Map<*, *>?
                val requestTimeout = (timeouts?.get(ga.i0_2.d) as ga.g0_2?)?.a
                val cause = a3.m0_2(
                    "Request timeout has expired [url=" + urlText + ", request_timeout=" +
                        (requestTimeout ?: "unknown") + " ms]"
                )
                ga.j0_2.a.i("Request timeout: " + url)
                (arg2 as Job).cancel(CancellationException(cause.message!!, cause))
                Unit
            }
            12 -> {
                val events = (arg0 as NavigationEvents).sessionExpired
                // Reset once seen: the StateFlow would not emit a later expiry, and a collector
                // started anew (the activity recreated) would log out again on the old one.
                events.filterNotNull().onEach { events.value = null }.collect(FlowCollectorAction(4, arg1!!, arg2!!))
            }
            13 -> {
                throw IllegalStateException("Not implemented")
            }
            14 -> {
                (arg0 as WidgetRefresher).refresh(arg1 as Context)
                Unit
            }
            15 -> {
                val spec = arg1 as androidx.work.impl.model.WorkSpec
                // Only controllers whose check accepts this WorkSpec take part. Each one is turned
                // into its own flow, and the flows are merged into one collected stream.
                val controllers = (arg0 as f4.j_2).h.filter { (it as t5.c_2).b(spec) }
                val flows: List<Flow<Any?>> = controllers.map {
                    vc.c_2(a5.c_2(it as t5.c_2, null, 22), EmptyCoroutineContext, -2, 1)
                }
                val combined: Flow<Any> = vc.d1.m(s5.g_2(flows.toList().toTypedArray(), 0))
                // The merged stream never finishes by itself unless its sources do. It is
                // collected with a collector that holds arg2 and the spec.
                combined.collect(FlowCollectorAction(5, arg2 as s5.e_2, spec))
                Unit
            }
            16 -> {
                val collector = receiver as FlowCollector<Any?>
                val owner = arg2 as a3.n_2
                // The list is fetched before the owner's job is started and is then emitted item
                // by item in order. Each emit suspends until the downstream collector has handled
                // the item.
                val items = (owner.i as a3.i0_2).g() as List<*>
                (owner.l as kotlinx.coroutines.Job).start()
                for (item in items) {
                    collector.emit(item)
                }
                Unit
            }
            17 -> {
                val producer = receiver as t4.y1_2
                (arg1 as kotlinx.coroutines.Job).l(qd.g_2(producer, 3))
                (arg2 as suspend (Any?) -> Any?).invoke(producer)
                Unit
            }
            18 -> {
                (arg1 as suspend (ViewModelEmitter, Any?) -> Any?).invoke(arg2 as ViewModelEmitter, receiver)
                Unit
            }
            19 -> {
                // The channel in arg1 is turned into a flow and collected into a collector that
                // holds arg2 and the receiver scope.
                vc.d1.k(arg1 as kotlinx.coroutines.channels.Channel<Any?>).collect(t4.x0_2(arg2 as t4.z0_2, receiver as CoroutineScope))
                Unit
            }
            20 -> {
                val event = arg0
                val presenter = arg1 as u4.a_2
                // A REFRESH insert is handed to presenter.a as a whole, with true as its fourth
                // argument. Every other event is applied incrementally below.
                if (event is t4.f0_2 && event.a == androidx.paging.LoadType.REFRESH) {
                    presenter.a(event.b, event.c, event.d, true, event.e, event.f, (arg2 as t4.g1_2).c)
                } else {
                    // Apply the page event to the presented pages and report the changes to the list callback
                    val pages = presenter.e
                    val callback = presenter.k
                    when (event) {
                        is t4.f0_2 -> {
                            // Counts the items across all inserted pages. For example, pages of 3
                            // and 2 items give 5.
                            var insertedCount = 0
                            for (page in event.b) {
                                insertedCount += (page as t4.d2_2).b.size
                            }
                            val sizeBefore = pages.d()
                            when (event.a) {
                                androidx.paging.LoadType.REFRESH -> throw IllegalStateException(
                                    "Paging received a refresh event in the middle of an actively loading generation\nof PagingData. If you see this exception, it is most likely a bug in the library.\nPlease file a bug so we can fix it at:\nhttps://issuetracker.google.com/issues/new?component=413106"
                                )
                                androidx.paging.LoadType.PREPEND -> {
                                    // Inserted items first take the places counted in pages.c.
                                    // With pages.c = 10 and 4 inserted, all 4 go to callback.l and
                                    // 0 to callback.m; with pages.c = 2, 2 go to callback.l and 2
                                    // to callback.m.
                                    val fromPlaceholders = minOf(pages.c, insertedCount)
                                    val addedCount = insertedCount - fromPlaceholders
                                    pages.a.addAll(0, event.b)
                                    pages.b += insertedCount
                                    pages.c = event.c
                                    callback.l(fromPlaceholders)
                                    callback.m(addedCount)
                                    // Whatever change in pages.d() is not explained by the added
                                    // items is reported separately. If the size grew by 5 with 2
                                    // added, 3 more go to callback.m; a growth of less than the
                                    // added count sends the shortfall to callback.o.
                                    val placeholderDiff = pages.d() - sizeBefore - addedCount
                                    if (placeholderDiff > 0) {
                                        callback.m(placeholderDiff)
                                    } else if (placeholderDiff < 0) {
                                        callback.o(-placeholderDiff)
                                    }
                                }
                                androidx.paging.LoadType.APPEND -> {
                                    // Mirrors the PREPEND case at the other end: pages.d is used
                                    // in place of pages.c, and the pages are added after the last
                                    // existing one.
                                    val fromPlaceholders = minOf(pages.d, insertedCount)
                                    val addedCount = insertedCount - fromPlaceholders
                                    pages.a.addAll(pages.a.size, event.b)
                                    pages.b += insertedCount
                                    pages.d = event.d
                                    callback.l(fromPlaceholders)
                                    callback.m(addedCount)
                                    val placeholderDiff = pages.d() - sizeBefore - addedCount
                                    if (placeholderDiff > 0) {
                                        callback.m(placeholderDiff)
                                    } else if (placeholderDiff < 0) {
                                        callback.o(-placeholderDiff)
                                    }
                                }
                                else -> Unit
                            }
                            val states = (callback.h as u4.a_2).f
                            // After either insert, the load-state values e and f that the event
                            // carries are passed on through the states object of callback.h.
                            states.y(PendingUpdate(states, event.e, event.f, 9))
                        }
                        is t4.d0_2 -> {
                            val sizeBefore = pages.d()
                            val placeholdersAfter = pages.d
                            val droppedRange = nc.h_2(0, 0, 1)
                            var droppedCount = 0
                            val iterator = pages.a.iterator()
                            while (iterator.hasNext()) {
                                val page = iterator.next() as t4.d2_2
                                // A page is removed once any of its indices falls in droppedRange.
                                // The break keeps a page with several matching indices from being
                                // counted twice.
                                for (pageIndex in page.a) {
                                    if (droppedRange.j(pageIndex)) {
                                        droppedCount += page.b.size
                                        // Removing through the iterator keeps the loop from
                                        // throwing ConcurrentModificationException while the list
                                        // shrinks.
                                        iterator.remove()
                                        break
                                    }
                                }
                            }
                            // The removed items are subtracted from pages.b and pages.d is reset
                            // to 0, and the resulting net change in pages.d() is reported as one
                            // insert or one removal.
                            pages.b -= droppedCount
                            pages.d = 0
                            val sizeDiff = pages.d() - sizeBefore
                            if (sizeDiff > 0) {
                                callback.m(sizeDiff)
                            } else if (sizeDiff < 0) {
                                callback.o(-sizeDiff)
                            }
                            val changedCount =
                                0 - (placeholdersAfter - (if (sizeDiff < 0) minOf(placeholdersAfter, -sizeDiff) else 0))
                            if (changedCount > 0) {
                                callback.l(changedCount)
                            }
                            val states = (callback.h as u4.a_2).f
                            states.y(app.config.nav.DispatchLambda(23, androidx.paging.LoadType.APPEND, states))
                        }
                        is t4.g0_2 -> {
                            val states = (callback.h as u4.a_2).f
                            // This event changes no pages and only passes its two load-state
                            // values on.
                            states.y(PendingUpdate(states, event.a, event.b, 9))
                        }
                    }
                    if (event is t4.d0_2) {
                        // A drop always clears presenter.i, whatever its earlier value.
                        presenter.i = false
                    }
                    if (event is t4.f0_2) {
                        // After an insert the combined load states must be present, because the
                        // end-of-pagination flags below are read from them. A null value throws.
                        val loadStates = ((presenter.f.k_2 as vc.y0_2).h.value as t4.h_2?)?.d
                            ?: throw IllegalStateException(
                                "PagingDataDiffer.combinedLoadStatesCollection.stateFlow shouldnot hold null CombinedLoadStates after Insert event."
                            )
                        val prependEnd = loadStates.prepend.endOfPaginationReached
                        val appendEnd = loadStates.append.endOfPaginationReached
                        val endNotReached =
                            !(event.a == androidx.paging.LoadType.PREPEND && prependEnd || event.a == androidx.paging.LoadType.APPEND && appendEnd)
                        val emptyInsert = event.b.all { (it as t4.d2_2).b.isEmpty() }
                        // Reaching the end in the inserted direction clears presenter.i. Otherwise
                        // an empty insert, or an already set flag, checks whether presenter.j now
                        // lies in the loaded range. For example, with pages.c = 10 and pages.b =
                        // 20, j = 15 clears the flag, while j = 35 calls w with pages.a(35).
                        if (!endNotReached) {
                            presenter.i = false
                        } else if (presenter.i || emptyInsert) {
                            if (!emptyInsert && presenter.j >= pages.c && presenter.j <= pages.c + pages.b) {
                                presenter.i = false
                            } else {
                                presenter.c?.w(pages.a(presenter.j))
                            }
                        }
                    }
                }
                if (event is t4.f0_2 || event is t4.d0_2) {
                    // Listeners run after every insert or drop, including a REFRESH insert.
                    // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or
                    // removed during the loop do not disturb it.
                    for (listener in presenter.g as CopyOnWriteArrayList<() -> Unit>) {
                        listener()
                    }
                }
                Unit
            }
            21 -> {
                (arg2 as suspend (Any?) -> Any?).invoke(t4.y1_2(receiver as CoroutineScope, arg1 as kotlinx.coroutines.channels.Channel<Any?>))
                Unit
            }
            22 -> {
                // The block only runs when the gate admits the current job, which is released afterwards
                val gate = (arg1 as t4.k1_2).h as d3.n_2
                // A scope from coroutineScope always carries a Job, so a missing one is reported
                // as an internal error instead of being skipped.
                val job = (receiver as CoroutineScope).coroutineContext[Job]
                    ?: throw IllegalStateException("Internal error. coroutineScope should've created a job.")
                if (!gate.n(job)) {
                    return Unit
                }
                try {
                    (arg2 as suspend () -> Any?).invoke()
                } finally {
                    // The release runs in finally, so the gate is freed for this job even when the
                    // block throws or is cancelled.
                    gate.m(job)
                }
                Unit
            }
            23 -> {
                // A value derived from the receiver scope through arg2 is forwarded into the
                // collector in arg1, with true as the third argument.
                vc.d1.o(arg1 as FlowCollector<Any?>, (arg2 as wc.d_2).i(receiver as CoroutineScope), true)
                Unit
            }
            24 -> {
                (arg1 as suspend CoroutineScope.(FlowCollector<Any?>) -> Unit).invoke(receiver as CoroutineScope, arg2 as FlowCollector<Any?>)
                Unit
            }
            25 -> {
                val scope = receiver as CoroutineScope
                // The reference is shared with the block, which may store a job in it. After the
                // scope returns normally, any stored job is cancelled so it does not outlive this
                // call.
                val pendingJob = AtomicReference<Job?>(null)
                val block = SuspendBlock(arg1, arg2, scope, pendingJob, null) as suspend CoroutineScope.() -> Any?
                val result = coroutineScope(block)
                pendingJob.get()?.cancel(null)
                result
            }
            26 -> {
                // Runs the block inside a database transaction counted by the context's transaction element
                val database = arg1 as y4.p_2
                // The context must already carry the transaction element; the !! throws
                // NullPointerException when a caller runs this outside one.
                val transaction = (receiver as CoroutineScope).coroutineContext[y4.t_2.j]!! as y4.t_2
                // The counter is raised before database.c and lowered in the outer finally.
                // database.p runs only when the block returns normally, while database.k runs in
                // every case. A count dropping below zero throws, and that exception replaces any
                // the block threw.
                transaction.i.incrementAndGet()
                try {
                    database.c()
                    try {
                        val result = (arg2 as suspend () -> Any?).invoke()
                        database.p()
                        return result
                    } finally {
                        database.k()
                    }
                } finally {
                    if (transaction.i.decrementAndGet() < 0) {
                        throw IllegalStateException("Transaction was never started or was already released.")
                    }
                }
            }
            else -> {
                val view = arg2 as WebView
                val continuation = arg1 as CancellableContinuation<Any?>
                // The flag is shared with the page-load callbacks. Setting it here, and checking
                // isActive, keeps the continuation from being resumed twice.
                val finished = arg0 as Ref.BooleanRef
                // Give up on the page load after 15 seconds
                delay(15000L)
                if (!finished.element && continuation.isActive) {
                    finished.element = true
                    view.stopLoading()
                    view.destroy()
                    // After a timeout the view is stopped and destroyed before the waiter resumes
                    // with null, so the caller must not use the view afterwards.
                    continuation.resumeWith(Result.success(null))
                }
                Unit
            }
        }
    }
}
