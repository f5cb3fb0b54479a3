package com.elnodor.presentation.todo

/**
 * État du dialog de brain dump : le texte saisi, l'analyse Gemini en cours, les tâches détectées
 * et l'issue de la sauvegarde.
 *
 * pendingNotificationPermission reste vrai après une sauvegarde tant que l'écran n'a pas traité la
 * demande de permission de notification.
 */
data class BrainDumpState(
    val inputText: String = "",
    val isAnalyzing: Boolean = false,
    val isSaving: Boolean = false,
    val detectedTasks: List<EditableBrainDumpTask> = emptyList(),
    val errorMessage: String? = null,
    val saveCompleted: Boolean = false,
    val pendingNotificationPermission: Boolean = false,
)
