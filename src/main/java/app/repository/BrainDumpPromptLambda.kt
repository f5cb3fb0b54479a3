package app.repository

import androidx.navigation.NavOptionsBuilder
import com.google.ai.client.generativeai.type.Content

/**
 * Gemini request content that turns a brain dump into actionable tasks.
 */
fun brainDumpPromptContent(input: String): Content.Builder.() -> Unit = {
    text(
        """
            Rôle: Tu es un assistant de productivité qui transforme une décharge mentale en tâches actionnables.

            Entrée utilisateur:
            $input

            Objectif:
            1. Extraire des tâches explicites et concrètes.
            2. Générer un titre global court.
            3. Déduire une échéance ISO-8601 quand l'utilisateur donne une date claire, sinon null.
            4. Proposer 1 à 4 tags courts par tâche.

            Règles:
            - Pas d'invention: si la date n'est pas explicite, dueDate = null.
            - Titre de tâche impératif, max 80 caractères.
            - Tags en lowercase, format slug (ex: "admin", "urgent", "sante").

            Réponse STRICTEMENT en JSON valide, sans markdown:
            {
              "title": "Titre global",
              "tasks": [
                {
                  "title": "Tâche 1",
                  "dueDate": "2026-02-13T16:00:00Z",
                  "tags": ["tag1", "tag2"]
                }
              ]
            }
        """.trimIndent()
    )
}

/**
 * Gemini request content made of a single text part.
 */
fun textContent(message: String): Content.Builder.() -> Unit = {
    text(message)
}

/**
 * Navigation options that pop the back stack up to the given route.
 */
fun popUpToRoute(route: String): NavOptionsBuilder.() -> Unit = {
    popUpTo(route) { inclusive = true }
}
