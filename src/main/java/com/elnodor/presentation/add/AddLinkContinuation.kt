package com.elnodor.presentation.add

import androidx.lifecycle.viewModelScope
import repository.AddLinkResult as SaveResult
import com.elnodor.presentation.add.AddContentType as LinkType
import com.elnodor.presentation.add.Conflict as LinkConflict
import kotlinx.coroutines.launch

fun AddLinkViewModel.showNoUrlError() {
    viewModelScope.launch {
        _aiErrorMessage.emit("Veuillez d'abord entrer une URL")
    }
}

fun AddLinkViewModel.showGeminiKeyError() {
    viewModelScope.launch {
        _aiErrorMessage.emit("Clé API Gemini non configurée. Allez dans Paramètres.")
    }
}

suspend fun AddLinkViewModel.loadAvailableTags() {
    // Available tags are only replaced when loading succeeds.
    linkRepository.getTags().onSuccess { tags ->
        _availableTags.value = tags.sortedWith(ItemComparator(0))
    }
}

/**
 * Submits a new link with the current form data.
 * For notes, the title is required and URL is optional (auto-generated).
 * Shows loading state during save operation.
 * Handles save results: success, conflict with an existing link, and link not found.
 */
suspend fun AddLinkViewModel.submitLink() {
    // Reset first: a failed validation below replaces this with ErrorState2, and any other path
    // reaches handleSaveResult.
    _uiState.value = EmptyState.INSTANCE

    val currentUrl = url.value
    val currentTitle = title.value
    when (_contentTypeSelection.value) {
        LinkType.BOOKMARK -> {
            // Bookmarks need a URL and notes need a title; a note's URL is optional and generated
            // below.
            if (currentUrl.isNullOrBlank()) {
                _uiState.value = ErrorState2("URL is required for bookmarks")
                return
            }
        }
        LinkType.NOTE -> {
            if (currentTitle.isNullOrBlank()) {
                _uiState.value = ErrorState2("Title is required for notes")
                return
            }
        }
    }

    var finalUrl = currentUrl
    var finalTitle = title.value

    if (_contentTypeSelection.value == LinkType.NOTE) {
        if (finalUrl.isNullOrBlank()) {
            // Notes without a URL get a generated one, so saveLink always receives a non-blank URL
            // for notes.
            finalUrl = "https://notes.example/note/" + generateRandomId()
        }
        // The case-insensitive check avoids doubling the prefix: "Groceries" becomes "Note:
        // Groceries", while "note: Groceries" is kept as is.
        if (!finalTitle.isNullOrBlank() && !finalTitle.startsWith("Note: ", ignoreCase = true)) {
            finalTitle = "Note: $finalTitle"
        }
    }

    // Blank title and description and an empty tag list are sent as null. With force = false, a
    // Conflict result is handled by handleSaveResult.
    val result = linkRepository.saveLink(
        url = finalUrl,
        title = finalTitle.ifBlank { null },
        description = description.value.ifBlank { null },
        tags = _selectedTags.value.ifEmpty { null },
        isPrivate = isPrivate.value,
        force = false,
        existingId = null
    )

    handleSaveResult(result)
}

/**
 * Saves the form again with force enabled, targeting the link that caused the conflict.
 */
suspend fun AddLinkViewModel.updateLinkFromForm() {
    val currentUrl = url.value
    val currentTitle = title.value
    when (_contentTypeSelection.value) {
        LinkType.BOOKMARK -> {
            if (currentUrl.isNullOrBlank()) {
                _uiState.value = ErrorState2("URL is required for bookmarks")
                return
            }
        }
        LinkType.NOTE -> {
            if (currentTitle.isNullOrBlank()) {
                _uiState.value = ErrorState2("Title is required for notes")
                return
            }
        }
    }

    _uiState.value = EmptyState.INSTANCE

    var finalUrl = currentUrl
    var finalTitle = title.value

    if (_contentTypeSelection.value == LinkType.NOTE) {
        if (finalUrl.isNullOrBlank()) {
            finalUrl = "https://notes.example/note/" + generateRandomId()
        }
        if (!finalTitle.isNullOrBlank() && !finalTitle.startsWith("Note: ", ignoreCase = true)) {
            finalTitle = "Note: $finalTitle"
        }
    }

    // Overwrites the link whose id was remembered from the last Conflict result.
    val result = linkRepository.saveLink(
        url = finalUrl,
        title = finalTitle.ifBlank { null },
        description = description.value.ifBlank { null },
        tags = _selectedTags.value.ifEmpty { null },
        isPrivate = isPrivate.value,
        force = true,
        existingId = conflictLinkId
    )

    // Results other than Success and NotFound, including Conflict, are shown as "Unexpected
    // result".
    when (result) {
        is SaveResult.Success -> _uiState.value = LoadedState.INSTANCE
        is SaveResult.NotFound -> _uiState.value = ErrorState2("Link not found")
        else -> _uiState.value = ErrorState2("Unexpected result")
    }
}

/**
 * Handles the result of a link save operation.
 * Updates UI state accordingly:
 * - Success → Success state
 * - Conflict → Remembers the existing link id and shows the conflict state
 * - Not found → Shows error
 */
private fun AddLinkViewModel.handleSaveResult(result: SaveResult) {
    // Any other result leaves the EmptyState set by submitLink.
    when (result) {
        is SaveResult.Success -> {
            _uiState.value = LoadedState.INSTANCE
        }

        is SaveResult.Duplicate -> {
            // Kept so that updateLinkFromForm can target this link with force enabled.
            conflictLinkId = result.existingId
            _uiState.value = LinkConflict(
                existingLinkId = result.existingId,
                existingTitle = result.existingTitle
            )
        }

        is SaveResult.NotFound -> {
            _uiState.value = ErrorState2("Link not found")
        }

        else -> {}
    }
}
