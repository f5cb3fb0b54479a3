/*
 * Editable brain-dump task; each new instance gets a random UUID localId, which copy() keeps.
 */
package com.elnodor.presentation.todo

import java.util.UUID

data class EditableBrainDumpTask(
    val localId: String = UUID.randomUUID().toString(),
    val title: String,
    val dueDate: Long?,
    val tags: List<String>,
    val groupName: String? = null
)
