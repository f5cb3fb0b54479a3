/*
 * Runs one of several view-model jobs picked by an index, writing straight into the view model's
 * backing state. Indices 0 to 4 only emit a message on the error flow. Index 5 refreshes the tag
 * list, 6 loads the link into the form, and any other index validates and saves the form.
 */
package com.elnodor.presentation.edit

import com.elnodor.presentation.add.AddContentType
import com.elnodor.presentation.add.ItemComparator
import kotlinx.coroutines.CoroutineScope

/** Coroutine bodies launched by [EditLinkViewModel]; [actionIndex] selects which one runs. */
class EditLinkCoroutine(
    private val viewModel: EditLinkViewModel,
    private val actionIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (actionIndex) {
            0 -> viewModel._aiErrorMessage.emit("Veuillez d'abord entrer une URL")
            1 -> viewModel._aiErrorMessage.emit("Clé API Gemini non configurée. Allez dans Paramètres.")
            2 -> viewModel._aiErrorMessage.emit("Veuillez d'abord entrer une URL")
            3 -> viewModel._aiErrorMessage.emit("Titre ou description requis pour générer des tags")
            4 -> viewModel._aiErrorMessage.emit("Clé API Gemini non configurée.")
            5 -> {
                // A failed fetch leaves _availableTags as it was, because only success is handled.
                val result = viewModel.linkRepository.getTags()
                result.onSuccess { list ->
                    viewModel._availableTags.value = list.sortedWith(ItemComparator(4))
                }
            }
            6 -> {
                // Loading is published before the fetch. Each outcome then replaces it, with Idle
                // on success or ErrorState on failure.
                viewModel._uiState.value = EditLinkStateLoading.INSTANCE
                val result = viewModel.linkRepository.getLink(viewModel.linkId)
                result
                    .onSuccess({ link ->
                        viewModel.url.value = link.url
                        viewModel.title.value = link.title
                        viewModel.description.value = link.description
                        viewModel.isPrivate.value = link.isPrivate
                        viewModel._selectedTags.value = link.tags
                        // A second reference to the loaded tag list is kept in originalTags, next
                        // to the editable _selectedTags.
                        viewModel.originalTags = link.tags
                        val isNote = link.tags.contains("note") ||
                            (link.url.startsWith("note://")) ||
                            (link.url.startsWith("https://notes.example/note/"))
                        viewModel._contentType.value = if (isNote) AddContentType.NOTE else AddContentType.BOOKMARK
                        // Idle is set only after every field has been filled.
                        viewModel._uiState.value = EditLinkStateIdle.INSTANCE
                    })
                    .onFailure({ e ->
                        viewModel._uiState.value = ErrorState(e.message ?: "Failed to load link")
                    })
            }
            else -> {
                // Saving is shown first, and every path below overwrites it with ErrorState or
                // EditSaving.
                viewModel._uiState.value = SavingState.INSTANCE
                val rawUrl = viewModel.url.value
                val rawTitle = viewModel.title.value
                var urlToSave = rawUrl
                var titleToSave = rawTitle

                // Bookmarks need a non-blank URL and notes need a non-blank title. A
                // whitespace-only value counts as blank, and return leaves the ErrorState in
                // place.
                when (viewModel._contentType.value) {
                    AddContentType.BOOKMARK -> {
                        if (rawUrl.isBlank()) {
                            viewModel._uiState.value = ErrorState("URL is required for bookmarks")
                            return
                        }
                    }
                    AddContentType.NOTE -> {
                        if (rawTitle.isBlank()) {
                            viewModel._uiState.value = ErrorState("Title is required for notes")
                            return
                        }
                    }
                }

                if (viewModel._contentType.value == AddContentType.NOTE) {
                    if (rawUrl.isBlank()) {
                        // The generated URL uses a prefix that the load branch treats as a note,
                        // so reopening the item keeps NOTE mode.
                        urlToSave = "https://notes.example/note/${viewModel.generateRandomId()}"
                    }
                    // "Groceries" is saved as "Note: Groceries". "note: groceries" is kept as is,
                    // because the prefix check ignores case.
                    if (rawTitle.isNotBlank() && !rawTitle.startsWith("Note: ", ignoreCase = true)) {
                        titleToSave = "Note: $rawTitle"
                    }
                }

                val rawDesc = viewModel.description.value
                // A blank description is sent as null, and an empty tag list likewise becomes
                // null.
                val desc = if (rawDesc.isBlank()) null else rawDesc

                val rawTags = viewModel._selectedTags.value
                val tags = if (rawTags.isEmpty()) null else rawTags

                val priv = viewModel.isPrivate.value

                // A blank title becomes null. Only bookmarks can reach this point with a blank
                // title, because notes are rejected earlier.
                val result = viewModel.linkRepository.updateLink(
                    viewModel.linkId,
                    urlToSave,
                    titleToSave.takeUnless { it.isBlank() },
                    desc,
                    tags,
                    priv
                )
                result
                    .onSuccess({
                        // Success sets EditSaving. On failure the exception message is shown, or a
                        // fixed fallback if the message is null.
                        viewModel._uiState.value = EditSaving.INSTANCE
                    })
                    .onFailure({ e ->
                        viewModel._uiState.value = ErrorState(e.message ?: "Failed to update link")
                    })
            }
        }
    }
}
