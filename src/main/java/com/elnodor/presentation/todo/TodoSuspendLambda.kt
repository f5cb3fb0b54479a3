package com.elnodor.presentation.todo

import com.elnodor.domain.model.ShaarliLink
import com.elnodor.presentation.todo.Error as EditTodoDialogErrorState

/**
 * Charge le lien puis la TODO qui lui est liée et met à jour l'état de l'écran.
 */
internal suspend fun loadTodo(model: TodoDetailViewModel, id: Int) {
    val readStateBinding = model._todoState

    try {
        val result = model.linkRepository.getLink(id)
        if (result.isFailure) {
            readStateBinding.value = EditTodoDialogErrorState("Lien non trouvé")
            return
        }
        val link: ShaarliLink = result.getOrThrow()

        // Chercher une TODO liée à ce lien
        val existingTodo = model.todoRepository.getTodoByShaarliLinkUrl(link.url)

        if (existingTodo == null) {
            readStateBinding.value = TodoStateLoaded.instance
        } else {
            readStateBinding.value = TodoDetailSuccess(existingTodo, link)
        }
    } catch (e: Exception) {
        // Exceptions from either repository land here; a null message falls back to a generic
        // text.
        readStateBinding.value = EditTodoDialogErrorState(e.message ?: "Erreur inconnue")
    }
}
