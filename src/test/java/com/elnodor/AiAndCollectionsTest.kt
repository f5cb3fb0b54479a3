package com.elnodor

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.media3.session.MediaSessionService
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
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

/** AI enrichment on the add screen, and collections, through the app's screens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AiAndCollectionsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val gemini = GeminiStandInServer().also { System.setProperty("gemini.endpoint", it.endpoint) }

    @After
    fun tearDown() {
        gemini.close()
        System.clearProperty("gemini.endpoint")
    }

    @Test
    fun theAddScreensAiButtonFillsTheFormFromTheAnalysisOfTheTypedUrl() {
        MockWebServer().use { pages ->
            pages.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) =
                    MockResponse.Builder().body("<html><head><title>Page</title></head></html>").build()
            }
            pages.start()
            ShaarliApp("ai-secret").use { shaarli ->
                launchApp(Intent(Intent.ACTION_VIEW, Uri.parse("elnodor://add"))) {
                    val url = "http://127.0.0.1:${pages.port}/kotlin/coroutines-guide"
                    compose.onNode(hasText("Coller l'URL du lien…") and hasSetTextAction()).performTextInput(url)
                    // The URL card's button fetches the page metadata; the top bar's runs the AI,
                    // which first asks for a Gemini key.
                    compose.onAllNodesWithContentDescription("Magie IA")[1].performClick()
                    compose.waitUntil(10_000) {
                        shadowOf(Looper.getMainLooper()).idle()
                        compose.onAllNodes(hasText("Clé API Gemini non configurée", substring = true)).fetchSemanticsNodes().isNotEmpty()
                    }
                    shaarli.tokenManager.saveGeminiApiKey("test-key")
                    compose.onAllNodesWithContentDescription("Magie IA")[1].performClick()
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

    /** Starts the app as Android does, with its audio service bound (as MainActivityTest does). */
    private fun launchApp(intent: Intent, block: () -> Unit) {
        val app = ApplicationProvider.getApplicationContext<ElnoDorApp>()
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
        val bind = Intent(MediaSessionService.SERVICE_INTERFACE)
        val audio = Robolectric.buildService(AudioPlayerService::class.java, bind).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, AudioPlayerService::class.java), audio.get().onBind(bind)
        )
        try {
            ActivityScenario.launch<MainActivity>(intent.setClass(app, MainActivity::class.java)).use { block() }
        } finally {
            audio.destroy()
        }
    }
}
