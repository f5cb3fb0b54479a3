/*
 * Fixed snackbar texts in French, held as compile-time constants that are inlined at each use.
 */
package com.elnodor.presentation.add

/**
 * Messages the add form shows in its snackbar.
 */
object StringProvider {
    const val enrichErrorMissingUrl = "Veuillez d'abord entrer une URL"
    const val errorAiApiKeyMissing = "Clé API Gemini non configurée. Allez dans Paramètres."
}
