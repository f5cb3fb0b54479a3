/*
 * Starts MainActivity through ActivityScenario with the real application, its audio service bound
 * and a test WorkManager, and checks four flows against a ShaarliApp server: a changed API secret
 * ending the session and a new login, the biometric lock screen, a shared Markdown file saved as a
 * note, and a shared URL saved and then updated. The app's database singleton is emptied before
 * and after each test, since it lasts across tests. The login's sync runs once its WorkManager
 * constraints are marked met.
 */
package com.elnodor

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.media3.session.MediaSessionService
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.elnodor.data.dto.CreateLinkDto
import com.elnodor.data.local.database.ShaarliDatabase
import com.elnodor.service.AudioPlayerService
import java.io.File
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import testing.ShaarliApp

/** Login and session expiry, the lock screen, and the add screen's save, with the app as Android starts it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LoginLockAndSaveTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A getter, so every use fetches the application context Robolectric created for the current
     * test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<ElnoDorApp>()

    /** The app's database outlives a test in this JVM: each test starts and leaves it empty. */
    @Before
    @After
    fun emptyTheAppsDatabase() = thread { ShaarliDatabase.getInstance(app).clearAllTables() }.join()

    @Test
    fun anExpiredSessionGoesToLoginWhereOnlyTheNewSecretLogsIn() {
        // The server accepts only new-secret. One link is added through its API so that the feed
        // has something to show after the login.
        ShaarliApp("new-secret").use { shaarli ->
            runBlocking { shaarli.api.addLink(CreateLinkDto("https://example.org/matin", "Lecture du matin")) }
            // The server's secret changed after the login.
            shaarli.tokenManager.saveApiSecret("old-secret")
            launchApp { scenario ->
                // The add screen asks the server for its tags: two 401s.
                compose.onNodeWithContentDescription("Add Link").performClick()
                waitFor("Connect to Shaarli")
                // The expiry drops the secret but keeps the base URL, so the login form needs only
                // the secret.
                assertNull(shaarli.tokenManager.getApiSecret())
                assertEquals(shaarli.server.url, shaarli.tokenManager.getBaseUrl())

                val secret = compose.onNode(hasText("API Secret") and hasSetTextAction())
                secret.performTextInput("old-secret")
                compose.onNodeWithText("Connect").performClick()
                // The old secret is refused and the login screen stays.
                waitFor("Secret API refuse")
                compose.onNodeWithText("Connect to Shaarli").assertExists()

                secret.performTextReplacement("new-secret")
                compose.onNodeWithText("Connect").performClick()
                // The login enqueues the sync as unique work, and runSync releases it so the feed
                // receives the server's link.
                runSync()
                waitFor("Lecture du matin")
                // The expiry is over: a new start of the activity keeps the session.
                scenario.recreate()
                waitFor("Lecture du matin")
                assertEquals("new-secret", shaarli.tokenManager.getApiSecret())
            }
        }
    }

    @Test
    fun theLockScreenOpensTheFeedOnceTheFingerprintIsAccepted() {
        ShaarliApp("lock-secret").use {
            // Turns on the biometric lock in the security_prefs file and tells the shadow
            // BiometricManager that authentication can go ahead.
            app.getSharedPreferences("security_prefs", Context.MODE_PRIVATE).edit().putBoolean("biometric_enabled", true).commit()
            Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
            launchApp { _ ->
                compose.onNodeWithText("ElnoDor est verrouillé").assertExists()
                // The prompt opened at the first resume.
                ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "Trop de tentatives")
                // The prompt's error shows as its message, and the lock screen stays.
                waitFor("Trop de tentatives")
                compose.onNodeWithText("Déverrouiller").performClick()
                // Idling lets the click open a new prompt session before that session is answered.
                shadowOf(Looper.getMainLooper()).idle()
                ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
                // An accepted fingerprint opens the feed, where Mes Tâches shows, and the lock
                // text goes away.
                waitFor("Mes Tâches")
                compose.onNodeWithText("ElnoDor est verrouillé").assertDoesNotExist()
            }
        }
    }

    @Test
    fun aSharedMarkdownFileIsSavedAsANoteAndTheActivityFinishes() {
        ShaarliApp("note-secret").use { shaarli ->
            val file = File(app.cacheDir, "Courses.md").apply { writeText("- pain\n- lait") }
            // ACTION_SEND with text/markdown and the file's Uri as EXTRA_STREAM, sent to
            // MainActivity explicitly.
            val share = Intent(Intent.ACTION_SEND).setClass(app, MainActivity::class.java)
                .setType("text/markdown").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
            launchApp(share) { scenario ->
                waitFor("Nouvelle note")
                compose.onNodeWithText("Enregistrer la note").performScrollTo().performClick()
                // Saving finishes the activity, which is detected by polling isFinishing.
                waitUntil { finished(scenario) }
            }
            // The note is read from the server. Its title comes from the file name without .md,
            // its body is the file's text, and its tags are note and fichier.
            val note = runBlocking { shaarli.serverLinks() }.single()
            assertEquals("Note: Courses", note.title)
            assertEquals("- pain\n- lait", note.description)
            assertEquals(listOf("note", "fichier"), note.tags)
        }
    }

    @Test
    fun aSharedUrlWithoutDescriptionSavesAndSharingItAgainOffersToUpdateIt() {
        ShaarliApp("add-secret").use { shaarli ->
            MockWebServer().use { pages ->
                // Each visit of the add screen fetches the page, at once and after the URL's debounce.
                repeat(4) { pages.enqueue(MockResponse.Builder().body("<html><head><title>Page sans résumé</title></head></html>").build()) }
                pages.start()
                // The shared text is just the page's URL, so the add screen takes the title from
                // the fetched page.
                val url = pages.url("/page").toString()
                val share = Intent(Intent.ACTION_SEND).setClass(app, MainActivity::class.java)
                    .setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
                launchApp(share) { scenario ->
                    waitFor("Page sans résumé")
                    compose.onNodeWithText("Enregistrer le lien").performScrollTo().performClick()
                    waitUntil { finished(scenario) }
                }
                val saved = runBlocking { shaarli.serverLinks() }.single()
                // The fetched page title became the saved link's title.
                assertEquals("Page sans résumé", saved.title)

                // Sharing the same URL again leads, on save, to the existing-URL prompt, whose
                // Mettre à jour updates that link.
                launchApp(share) { scenario ->
                    waitFor("Page sans résumé")
                    compose.onNode(hasText("Page sans résumé") and hasSetTextAction()).performTextReplacement("Page relue")
                    compose.onNodeWithText("Enregistrer le lien").performScrollTo().performClick()
                    waitFor("Un lien avec cette URL existe déjà:")
                    compose.onNodeWithText("Mettre à jour").performClick()
                    waitUntil { finished(scenario) }
                }
                // The update is read from the app's local database under the server's id.
                val updated = runBlocking { ShaarliDatabase.getInstance(app).linkDao().getLinkById(saved.id!!) }!!
                assertEquals("Page relue", updated.title)
            }
        }
    }

    private fun finished(scenario: ActivityScenario<MainActivity>): Boolean {
        // onActivity runs the block on the main thread, so the result comes out through a local
        // var.
        var finishing = false
        scenario.onActivity { finishing = it.isFinishing }
        return finishing
    }

    /**
     * Substring matching, so text inside a longer label also counts.
     */
    private fun waitFor(text: String) = waitUntil {
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    /** Waits with the main looper running, as the app's answers go on there. */
    private fun waitUntil(condition: () -> Boolean) = compose.waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    /** Lets the sync that the login scheduled run, as it would with a network. */
    private fun runSync() {
        val workManager = WorkManager.getInstance(app)
        // The unique work exists only once the login has enqueued it, so its presence is awaited
        // first.
        waitUntil { workManager.getWorkInfosForUniqueWork("shaarli_sync_work").get().isNotEmpty() }
        val sync = workManager.getWorkInfosForUniqueWork("shaarli_sync_work").get().single()
        // Marking the constraints met lets the test WorkManager run the sync, which otherwise
        // waits for them.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(sync.id)
    }

    /**
     * Starts the app as Android does, with its audio service bound, and stops the service after.
     * Unlike testing.launchApp it keeps the app's database, which a second launch of one test reads.
     */
    private fun launchApp(intent: Intent? = null, block: (ActivityScenario<MainActivity>) -> Unit) {
        // Each launch sets up the test WorkManager with the app's own configuration.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
        val bind = Intent(MediaSessionService.SERVICE_INTERFACE)
        val audio = Robolectric.buildService(AudioPlayerService::class.java, bind).create()
        // Registers the created service's binder under its component, so the app's bind to
        // AudioPlayerService connects.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, AudioPlayerService::class.java), audio.get().onBind(bind)
        )
        // The scenario's use closes it after the block, and finally then destroys the service even
        // if the block threw.
        try {
            (if (intent != null) ActivityScenario.launch<MainActivity>(intent) else ActivityScenario.launch(MainActivity::class.java))
                .use(block)
        } finally {
            audio.destroy()
        }
    }
}
