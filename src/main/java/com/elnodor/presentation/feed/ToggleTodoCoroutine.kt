/*
 * Implements the collection dialog's save handler as a plain class of function type, so the button
 * can take an instance as its onClick. Each call reads the current state values, so it saves what
 * the form holds at click time. The name "  Lecture " is saved as "Lecture". A smart collection
 * with tags {a, b} gets the query "a b", in the set's order; a non-smart one gets null.
 */
package com.elnodor.presentation.feed

import androidx.compose.runtime.MutableState

/**
 * Save click of the collection dialog (CollectionSaveButton): hands the trimmed name and description,
 * the default folder icon, the smart flag and, for a smart collection, its query (the chosen tags
 * separated by spaces) to onSave. selectedTags only gates the button, tags gives the query.
 */
class ToggleTodoCoroutine(
    private val onSave: (String, String, String, Boolean, String?) -> Unit,
    private val isSmart: MutableState<Boolean>,
    private val selectedTags: MutableState<Set<String>>,
    private val name: MutableState<String>,
    private val description: MutableState<String>,
    private val tags: MutableState<Set<String>>,
) : () -> Unit {
    override fun invoke() {
        val query = if (isSmart.value) tags.value.joinToString(" ") else null
        onSave(name.value.trim(), description.value.trim(), "📁", isSmart.value, query)
    }
}
