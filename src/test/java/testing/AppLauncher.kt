/*
 * Test helpers that bring the real app up under Robolectric and tidy up after it. launchApp sets
 * up the test WorkManager and creates the audio service. It registers the service's binder so the
 * activity's bind reaches it, then launches MainActivity and runs the block. Afterwards it
 * destroys the service and empties the database. waitFor polls a condition while idling the main
 * looper, and freshAppStore clears the singleton database off the main thread.
 */
package testing

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.media3.session.MediaSessionService
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.elnodor.ElnoDorApp
import com.elnodor.MainActivity
import com.elnodor.data.local.database.ShaarliDatabase
import kotlin.concurrent.thread
import com.elnodor.service.AudioPlayerService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app as Android does (ElnoDorApp, then MainActivity, on intent when given), with its
 * audio service bound; block runs with that service as receiver.
 */
fun launchApp(intent: Intent? = null, block: AudioPlayerService.(ActivityScenario<MainActivity>) -> Unit) {
    val app = ApplicationProvider.getApplicationContext<ElnoDorApp>()
    // Set up before the activity starts, so any WorkManager use during launch finds the test
    // instance.
    WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
    val bind = Intent(MediaSessionService.SERVICE_INTERFACE)
    val audio = Robolectric.buildService(AudioPlayerService::class.java, bind).create()
    // Robolectric's bindService then answers with this binder for AudioPlayerService's component,
    // so the app connects to this very service instance.
    shadowOf(app).setComponentNameAndServiceForBindService(
        ComponentName(app, AudioPlayerService::class.java), audio.get().onBind(bind)
    )
    try {
        (if (intent != null) ActivityScenario.launch<MainActivity>(intent.setClass(app, MainActivity::class.java))
        else ActivityScenario.launch(MainActivity::class.java)).use { audio.get().block(it) }
    } finally {
        // Runs even when the block throws, so the service and stored rows never carry over into
        // the next test.
        audio.destroy()
        // Other tests that start the app expect its store empty.
        freshAppStore()
    }
}

/** Waits, running the main looper, until the condition holds. */
fun ComposeTestRule.waitFor(timeoutMs: Long = 10_000, condition: () -> Boolean) =
    waitUntil(timeoutMs) {
        // Runs what is posted to the main looper before each check, so callbacks and coroutines
        // scheduled there make progress during the wait.
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

/** The app's own database, emptied: it outlives each test's ElnoDorApp within a test run. */
fun freshAppStore(): ShaarliDatabase {
    val db = ShaarliDatabase.getInstance(ApplicationProvider.getApplicationContext<ElnoDorApp>())
    // Room refuses to clear its tables on the main thread, which runs the test.
    thread { db.clearAllTables() }.join()
    // Returned so callers can use the emptied database straight away.
    return db
}
