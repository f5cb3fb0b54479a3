/*
 * Drives the app's Compose screens under Robolectric to check the AI actions: the add screen's AI
 * button, the edit screen's AI analysis and its failure message, and the AI tag generator. Each
 * test instance starts a GeminiStandInServer and publishes its endpoint in the gemini.endpoint
 * system property, and tearDown closes the server and clears the property. Links are seeded
 * straight into the ShaarliDatabase instance for the application context before launch. Every wait
 * idles the main looper, so the work the app posts there runs before the screen is checked.
 */
package com.elnodor

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.media3.session.MediaSessionService
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.data.dao.link
import com.elnodor.data.local.database.ShaarliDatabase
import kotlinx.coroutines.runBlocking
import androidx.work.testing.WorkManagerTestInitHelper
import com.elnodor.service.AudioPlayerService
import gemini.GeminiStandInServer
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.RecordedRequest
import mockwebserver3.MockWebServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.ShaarliApp
import testing.launchApp

/** AI enrichment on the add screen, and collections, through the app's screens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AiAndCollectionsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Set at construction so the property is in place before any screen launches, with one server
     * and port per test.
     */
    private val gemini = GeminiStandInServer().also { System.setProperty("gemini.endpoint", it.endpoint) }

    @After
    fun tearDown() {
        gemini.close()
        // Clearing the property stops a later test in this JVM from reaching a server that is
        // already closed.
        System.clearProperty("gemini.endpoint")
    }

    @Test
    fun theAddScreensAiButtonFillsTheFormFromTheAnalysisOfTheTypedUrl() {
        // The page server answers every request with the same HTML titled Page, which serves the
        // metadata fetch.
        MockWebServer().use { pages ->
            pages.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) =
                    MockResponse.Builder().body("<html><head><title>Page</title></head></html>").build()
            }
            pages.start()
            // use closes the ShaarliApp when the test ends, even on failure.
            ShaarliApp("ai-secret").use { shaarli ->
                launchApp(Intent(Intent.ACTION_VIEW, Uri.parse("elnodor://add"))) {
                    // The URL's path is the only hint the AI gets about the page's subject, since
                    // the page itself just says Page.
                    val url = "http://127.0.0.1:${pages.port}/kotlin/coroutines-guide"
                    compose.onNode(hasText("Coller l'URL du lien…") and hasSetTextAction()).performTextInput(url)
                    // The URL card's button fetches the page metadata; the top bar's runs the AI,
                    // which first asks for a Gemini key.
                    compose.onAllNodesWithContentDescription("Magie IA")[1].performClick()
                    // Waits up to 10 s for the missing-key message, idling the main looper on each
                    // check so posted UI work runs.
                    compose.waitUntil(10_000) {
                        shadowOf(Looper.getMainLooper()).idle()
                        compose.onAllNodes(hasText("Clé API Gemini non configurée", substring = true)).fetchSemanticsNodes().isNotEmpty()
                    }
                    // The key is saved after the first failure, and the second click then
                    // succeeds, so the button reads the key at each click.
                    shaarli.tokenManager.saveGeminiApiKey("test-key")
                    compose.onAllNodesWithContentDescription("Magie IA")[1].performClick()
                    // Waits up to 20 s for the analysis. The title, description and tag checked
                    // next show the form was filled from the response for this URL.
                    compose.waitUntil(20_000) {
                        shadowOf(Looper.getMainLooper()).idle()
                        compose.onAllNodes(hasText("Kotlin coroutines guide")).fetchSemanticsNodes().isNotEmpty()
                    }
                    compose.onNodeWithText("Page de 127.0.0.1").assertExists()
                    compose.onNodeWithText("guide").assertExists()
                }
            }
        }
    }

    @Test
    fun theEditScreensAiAnalysisFillsTheFieldsAndShowsAFailuresMessage() {
        ShaarliApp("edit-ai-secret").use { shaarli ->
            shaarli.tokenManager.saveGeminiApiKey("test-key")
            // Link 71 is seeded before launch so the feed lists it.
            insertLinks(link(71, "Lecture du soir").copy(url = "https://kotlinlang.org/docs/coroutines-guide"))
            launchApp {
                openEditScreen("Lecture du soir")
                // The AI service can't be reached: the failure's message is shown.
                val endpoint = System.getProperty("gemini.endpoint")
                // ServerSocket(0) takes a free port and closes it at once, so the endpoint names a
                // port nothing listens on and the connection fails.
                System.setProperty("gemini.endpoint", "http://127.0.0.1:${java.net.ServerSocket(0).use { it.localPort }}")
                compose.onNodeWithContentDescription("Magie IA").performClick()
                awaitText("Failed to connect", substring = true)
                // Restoring the saved endpoint lets the next click reach the server.
                System.setProperty("gemini.endpoint", endpoint)
                compose.onNodeWithContentDescription("Magie IA").performClick()
                awaitText("Docs coroutines guide")
                compose.onNodeWithText("\u2728 Page de kotlinlang.org", substring = true).assertExists()
                // The tags' chips, after the link's own.
                compose.onNodeWithText("kotlinlang").assertExists()
            }
        }
    }

    @Test
    fun theEditScreensAiTagsAddTheTagsOfTheTitle() {
        ShaarliApp("edit-tags-secret").use { shaarli ->
            shaarli.tokenManager.saveGeminiApiKey("test-key")
            // The description is emptied, so clearing the title below leaves both fields blank.
            insertLinks(link(72, "Kotlin coroutines", listOf("lecture")).copy(description = ""))
            launchApp {
                openEditScreen("Kotlin coroutines")
                // Blank title and description: no request, a message.
                compose.onNode(hasText("Kotlin coroutines") and hasSetTextAction()).performTextClearance()
                // The message's snackbar may lie over the button: its click action, not a touch.
                compose.onNodeWithContentDescription("Générer tags IA").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
                awaitText("Veuillez saisir un titre ou une description")
                // Typing the title back into the Titre field gives the generator input again.
                compose.onNode(hasText("Titre") and hasSetTextAction()).performTextInput("Kotlin coroutines")
                compose.onNodeWithContentDescription("Générer tags IA").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
                // The stand-in's tags for the title, after the link's own.
                awaitText("coroutines")
                // The generated tags sit beside the link's own lecture, which is kept.
                compose.onNodeWithText("kotlin").assertExists()
                compose.onNodeWithText("lecture").assertExists()
            }
        }
    }

    /**
     * Inserts into the ShaarliDatabase instance that getInstance returns for the application
     * context, blocking until each insert completes.
     */
    private fun insertLinks(vararg links: com.elnodor.data.local.entity.LinkEntity) = runBlocking {
        val dao = ShaarliDatabase.getInstance(ApplicationProvider.getApplicationContext<ElnoDorApp>()).linkDao()
        links.forEach { dao.insert(it) }
    }

    /**
     * Polls for up to 20 s, idling the main looper before each look. substring allows a match
     * inside a longer text, such as a failure message.
     */
    private fun awaitText(text: String, substring: Boolean = false) = compose.waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodes(hasText(text, substring = substring)).fetchSemanticsNodes().isNotEmpty()
    }

    /** The feed row's edit icon opens the link's details, whose edit icon opens the edit screen. */
    private fun openEditScreen(title: String) {
        // The feed loads after launch, so the row is awaited before its buttons are used.
        awaitText(title)
        // The row's buttons: pin, edit, share, copy, delete.
        compose.onNode(hasText(title) and hasClickAction()).onChildren().filter(hasClickAction())[1].performClick()
        // The details' buttons: close, the URL, edit, share, delete.
        compose.onAllNodes(hasText(title) and hasClickAction()).onLast().onChildren().filter(hasClickAction())[2].performClick()
        // The URL label shows that the edit screen is up.
        awaitText("URL")
    }
}
