package com.elnodor.domain.model

/**
 * Tâche associée à un lien Shaarli.
 * @param startDate Date de début, optionnelle.
 * @param dueDate Date d'échéance, optionnelle.
 * @param repeatMode Mode de répétition, optionnel.
 * @param priority Priorité, optionnelle.
 * @param tags Tags du lien.
 * @param isSynced True si ce todo a été synchronisé vers Shaarli.
 * @param groupName Optionnel — nom de groupe pour regrouper plusieurs todos.
 */
data class TodoItem(
    val id: Long = 0,
    val shaarliLinkUrl: String,
    val content: String,
    val isDone: Boolean = false,
    val startDate: Long? = null,
    val dueDate: Long? = null,
    val repeatMode: String? = null,
    val priority: String? = null,
    val tags: List<String> = emptyList(),
    val isSynced: Boolean = false,
    val groupName: String? = null,
    val subtasks: List<SubTask> = emptyList(),
)
