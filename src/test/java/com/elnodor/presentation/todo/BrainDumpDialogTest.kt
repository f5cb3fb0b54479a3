package com.elnodor.presentation.todo

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import gemini.GeminiStandInServer
import java.time.LocalDate
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.ShaarliApp
import testing.freshAppStore
import testing.launchApp

/** The todo screen's brain dump, through the Gemini stand-in. */
@RunWith(RobolectricTestRunner::class)
// A text field in a platform-width dialog never goes idle under Robolectric on screens wider than
// 320dp (robolectric/robolectric#8460); the height keeps the login card's button visible.
@Config(qualifiers = "w320dp-h891dp")
class BrainDumpDialogTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aBrainDumpAsksForTheKeyThenTurnsThreeLinesIntoThreeTodos() {
        // use closes the server once the test finishes, even if it fails.
        GeminiStandInServer().use { gemini ->
            System.setProperty("gemini.endpoint", gemini.endpoint)
            // The property is set before the app is launched and removed in finally, whether the
            // steps pass or throw.
            try {
                ShaarliApp("brain-secret").use { shaarli ->
                    freshAppStore()
                    launchApp {
                        compose.onNodeWithText("Mes Tâches").performSemanticsAction(SemanticsActions.OnClick)
                        compose.onNodeWithContentDescription("Ajouter").performClick()
                        compose.onNodeWithContentDescription("Brain Dump IA").performClick()
                        compose.onNode(hasText("Écris tout ce que tu as en tête…") and hasSetTextAction())
                            .performTextInput("Appeler le plombier\nRéserver le train\nRendre les livres")
                        compose.onNodeWithText("Analyser").performClick()
                        // Each poll idles the main looper, so work posted there runs before the
                        // check. The wait gives up after 10 seconds.
                        compose.waitUntil(10_000) {
                            shadowOf(Looper.getMainLooper()).idle()
                            compose.onAllNodes(hasText("Clé API Gemini non configurée", substring = true)).fetchSemanticsNodes().isNotEmpty()
                        }

                        // With a key stored, the same tap now gets past the key check and reaches
                        // the server.
                        shaarli.tokenManager.saveGeminiApiKey("brain-key")
                        compose.onNodeWithText("Analyser").performClick()
                        compose.waitUntil(10_000) {
                            shadowOf(Looper.getMainLooper()).idle()
                            compose.onAllNodes(hasText("3 tâches détectées")).fetchSemanticsNodes().isNotEmpty()
                        }
                        // Gemini is given today's date (in the chosen zone) for relative due dates.
                        val prompt = synchronized(gemini.requests) { gemini.requests.last().second }
                        // Accepts yesterday, today or tomorrow in the JVM's default zone, since
                        // the app's chosen zone can fall on a different date. The prompt doubles
                        // as the failure message.
                        assertTrue(prompt, (-1L..1L).any { prompt.contains("Date du jour (pour les dates relatives): ${LocalDate.now().plusDays(it)}") })
                        compose.onNodeWithText("Enregistrer").performClick()
                        compose.waitUntil(10_000) {
                            shadowOf(Looper.getMainLooper()).idle()
                            compose.onAllNodes(hasText("À faire (3)")).fetchSemanticsNodes().isNotEmpty()
                        }
                        compose.onNodeWithText("Rendre les livres").assertExists()
                    }
                }
            } finally {
                // Removes the endpoint so later tests use whatever the app falls back to without
                // it.
                System.clearProperty("gemini.endpoint")
            }
        }
    }
}
