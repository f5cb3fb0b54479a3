package com.elnodor.domain.model

import kotlinx.serialization.Serializable

/**
 * Subtâche de checklist.
 */
@Serializable
data class SubTask(val content: String, val isDone: Boolean = false)
