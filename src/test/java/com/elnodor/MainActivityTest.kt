/*
 * Drives the whole app under Robolectric through its Compose UI. Each test wraps itself in a
 * ShaarliApp keyed by its own string and seeds links or reminders straight into ShaarliDatabase
 * when it needs them. It then calls launchApp and acts on semantics nodes found by text or content
 * description. Login, sync, the reader fetch and the player all hand work to other threads or to
 * WorkManager, so each step that depends on them polls with compose.waitUntil and idles the main
 * looper inside the condition so posted callbacks run. Local MockWebServer instances serve the
 * pages and radio playlists that the seeded links point at.
 */
package com.elnodor

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.data.dao.link
import com.elnodor.data.local.database.ShaarliDatabase
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.media3.session.MediaSessionService
import com.elnodor.data.dto.CreateLinkDto
import com.elnodor.service.AudioPlayerService
import kotlinx.coroutines.runBlocking
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import mockwebserver3.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.ShaarliApp
import testing.launchApp
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.children
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.elnodor.data.local.entity.ReadingReminderEntity
import java.util.Calendar
import java.util.concurrent.ConcurrentLinkedQueue
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.height
import androidx.compose.ui.unit.width
import org.robolectric.shadows.ShadowDialog

/** The app as Android starts it: ElnoDorApp, then MainActivity with its navigation graph. */
@RunWith(RobolectricTestRunner::class)
// A phone-sized screen: on Robolectric's default 320x470 the login card's button has no height.
@Config(qualifiers = "w411dp-h891dp")
class MainActivityTest {
    /**
     * The rule hosts no content of its own, so every lookup is made against whatever launchApp has
     * put on screen.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Adds a link on the server side, clears the stored secret so the app opens on the login card,
     * logs in, and expects that link in the feed once the unique sync work is released.
     */
    @Test
    fun startsAtLoginThenLogsInAndShowsTheServersLinks() {
        // use closes the ShaarliApp when the block ends, even when an assertion throws.
        ShaarliApp("start-secret").use { shaarli ->
            runBlocking { shaarli.api.addLink(CreateLinkDto("https://example.org/soir", "Lecture du soir")) }
            // Logged out: the server address stays, the secret goes.
            shaarli.tokenManager.clearApiSecret()
            // The application context is the ElnoDorApp instance, which is needed to reach its
            // WorkManager and the WorkManager test driver.
            val app = ApplicationProvider.getApplicationContext<ElnoDorApp>()
            launchApp {
                compose.onNodeWithText("Connect to Shaarli").assertExists()
                // The field is matched by its label and a set-text action together, so a plain
                // text node reading API Secret is not picked.
                compose.onNode(hasText("API Secret") and hasSetTextAction()).performTextInput("start-secret")
                compose.onNodeWithText("Connect").performClick()

                // The login schedules the sync, which needs a network: give it one.
                val workManager = WorkManager.getInstance(app)
                // The login answers on OkHttp's thread and goes on on the main looper, which the wait runs.
                compose.waitUntil(20_000) {
                    shadowOf(Looper.getMainLooper()).idle()
                    // The wait ends as soon as any work info exists under the unique name, which
                    // means the login has enqueued the sync.
                    workManager.getWorkInfosForUniqueWork("shaarli_sync_work").get().isNotEmpty()
                }
                // single() fails the test if the unique work holds no entry or more than one.
                val sync = workManager.getWorkInfosForUniqueWork("shaarli_sync_work").get().single()
                // getTestDriver returns a driver only when WorkManager was set up through
                // WorkManagerTestInitHelper, and !! makes a missing one fail here. Meeting the
                // constraints lets the enqueued sync run.
                WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(sync.id)
                // The link was added through the API before the app started, so its title in the
                // feed shows that the sync ran and filled the local data.
                compose.waitUntil(20_000) {
                    compose.onAllNodes(hasText("Lecture du soir")).fetchSemanticsNodes().isNotEmpty()
                }
            }
        }
    }

    /**
     * Creates a task with one subtask through the task dialog, saves it, and expects the open-task
     * section to count exactly one task.
     */
    @Test
    fun aTodoWrittenInItsDialogIsListedWithTheOpenTasks() {
        ShaarliApp("todo-secret").use {
            launchApp {
                // The drawer's entries are composed while it is closed; their click opens the screen.
                compose.onNodeWithText("Mes Tâches").performSemanticsAction(SemanticsActions.OnClick)
                // The add button is clicked first, and the new-task entry is reached by its
                // content description after that click.
                compose.onNodeWithContentDescription("Ajouter").performClick()
                compose.onNodeWithContentDescription("Nouvelle tâche").performClick()
                compose.onNode(hasText("Ajouter un titre") and hasSetTextAction()).performTextInput("Acheter du pain")
                compose.onNode(hasText("Nouvelle sous-tâche...") and hasSetTextAction()).performTextInput("Baguette")
                // The subtask is added with its own button before Enregistrer, so it belongs to
                // the task that gets saved.
                compose.onNodeWithContentDescription("Ajouter la sous-tâche").performClick()
                compose.onNodeWithContentDescription("Enregistrer").performClick()
                // Both conditions are checked on the same pass, so a header count seen while the
                // dialog still shows the title does not end the wait.
                compose.waitUntil(10_000) {
                    shadowOf(Looper.getMainLooper()).idle()
                    // The dialog closes after the save: its field and the listed task are then one node.
                    compose.onAllNodes(hasText("À faire (1)")).fetchSemanticsNodes().isNotEmpty() &&
                        compose.onAllNodes(hasText("Acheter du pain")).fetchSemanticsNodes().size == 1
                }
            }
        }
    }

    /**
     * Seeds a link that already holds reader content and a fetch time, starts MainActivity on the
     * reader deep link for that link, and expects the saved article to show.
     */
    @Test
    fun theReminderNotificationsLinkOpensTheReaderOnTheSavedArticle() {
        ShaarliApp("reader-secret").use {
            val app = ApplicationProvider.getApplicationContext<ElnoDorApp>()
            runBlocking {
                // The row is written through the DAO before the launch, so it already exists when
                // the reader screen first reads link 41.
                ShaarliDatabase.getInstance(app).linkDao().insert(
                    link(41, "Lecture du soir").copy(
                        readerContent = "Le texte gardé de l'article", readerContentFetchedAt = System.currentTimeMillis()
                    )
                )
            }
            // What ReminderNotificationWorker's notification opens.
            val open = Intent(Intent.ACTION_VIEW, Uri.parse("elnodor://reader/41")).setClass(app, MainActivity::class.java)
            // The intent's URI ends in 41, the id of the link inserted above, which makes the
            // reader open that row.
            launchApp(open) {
                compose.waitUntil(10_000) {
                    shadowOf(Looper.getMainLooper()).idle()
                    // The loaded article's title, not the extraction error a fetch would give here.
                    compose.onAllNodes(hasText("Lecture du soir")).fetchSemanticsNodes().isNotEmpty()
                }
                // The title could also come from the link itself, so the Convertir en Markdown
                // action ties what is shown to the reader screen.
                compose.onNodeWithContentDescription("Convertir en Markdown").assertExists()
            }
        }
    }

    /**
     * Serves a PLS playlist, an HLS index and a plain M3U playlist from one local server and seeds
     * three links to them. It checks that each Lire l'audio click hands the media session's player
     * the resolved stream URI and its MIME type.
     */
    @Test
    fun playOnAnAudioLinkOfTheFeedHandsItsStreamToThePlayerService() {
        // The dispatcher records paths on the server's threads while the test reads them on its
        // own, so the queue must be safe for concurrent use.
        val requested = ConcurrentLinkedQueue<String>()
        MockWebServer().use { radio ->
            radio.dispatcher = object : Dispatcher() {
                // Both playlists name their stream as radio.url("/flux.mp3"), which follows the
                // port the server bound. That path itself falls to 404, because the test only
                // checks the URI the player is given and not any audio.
                override fun dispatch(request: RecordedRequest): MockResponse {
                    requested += request.url.encodedPath
                    // The else branch returns from dispatch early, so the destructuring only ever
                    // sees the three known paths.
                    val (type, body) = when (request.url.encodedPath) {
                        "/radio.pls" -> "audio/x-scpls" to "[playlist]\nFile1=${radio.url("/flux.mp3")}\nLength1=-1\n"
                        "/radio.m3u" -> "audio/x-mpegurl" to "${radio.url("/flux.mp3")}\n"
                        "/live/index.m3u8" -> "application/vnd.apple.mpegurl" to "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXTINF:10,\nseg0.aac\n"
                        else -> return MockResponse.Builder().code(404).build()
                    }
                    // A HEAD answer has the headers only.
                    val answer = MockResponse.Builder().addHeader("Content-Type", type)
                    return (if (request.method == "HEAD") answer else answer.body(body)).build()
                }
            }
            // Started here so that the playlist bodies and the seeded link URLs all use the port
            // it binds.
            radio.start()
            ShaarliApp("play-secret").use {
                val app = ApplicationProvider.getApplicationContext<ElnoDorApp>()
                runBlocking {
                    val dao = ShaarliDatabase.getInstance(app).linkDao()
                    // The createdAt values 2_000, 1_000 and 500 put the rows newest first. Row 0
                    // is the PLS link, row 1 the HLS link and row 2 the M3U link, which are the
                    // indexes playAndAwait uses below.
                    dao.insert(link(51, "Radio locale", listOf("radio"), createdAt = 2_000).copy(url = radio.url("/radio.pls").toString()))
                    dao.insert(link(52, "Direct HLS", listOf("radio"), createdAt = 1_000).copy(url = radio.url("/live/index.m3u8").toString()))
                    dao.insert(link(53, "Radio M3U", listOf("radio"), createdAt = 500).copy(url = radio.url("/radio.m3u").toString()))
                }
                launchApp {
                    // single() requires exactly one media session from launchApp; its player is
                    // the object watched for the current media item.
                    val player = sessions.single().player
                    // Clicks the given row's play button, polls until the player's current item
                    // has the expected URI as a string, so scheme, host, port and path must all
                    // match, and then checks its MIME type.
                    fun playAndAwait(row: Int, url: String, mimeType: String) {
                        // Waiting for three buttons makes sure every seeded link is listed before
                        // a row index is used.
                        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("Lire l'audio").fetchSemanticsNodes().size == 3 }
                        compose.onAllNodesWithContentDescription("Lire l'audio")[row].performSemanticsAction(SemanticsActions.OnClick)
                        compose.waitUntil(10_000) {
                            shadowOf(Looper.getMainLooper()).idle()
                            player.currentMediaItem?.localConfiguration?.uri?.toString() == url
                        }
                        assertEquals(mimeType, player.currentMediaItem!!.localConfiguration!!.mimeType)
                    }
                    // The PLS playlist is resolved to the stream it lists, which is then played as
                    // audio/mpeg.
                    playAndAwait(0, radio.url("/flux.mp3").toString(), "audio/mpeg")
                    // The HLS address is passed on unchanged and typed as an HLS stream.
                    playAndAwait(1, radio.url("/live/index.m3u8").toString(), "application/x-mpegURL")
                    // Only the HLS module reads the playlist and asks for its segment.
                    compose.waitUntil(10_000) { "/live/seg0.aac" in requested }
                    // A plain M3U playlist is read for its stream.
                    playAndAwait(2, radio.url("/flux.mp3").toString(), "audio/mpeg")
                }
            }
        }
    }

    /**
     * Enqueues one HTML article and seeds a link to it. Clicking Lire on that row must open the
     * reader on the fetched article, and the server's first request must be for the link's path.
     */
    @Test
    fun lireOnAFeedLinkOpensTheReaderOnItsArticle() {
        MockWebServer().use { pages ->
            pages.enqueue(MockResponse.Builder().addHeader("Content-Type", "text/html; charset=utf-8").body(
                "<html><head><title>Les marées d'équinoxe</title></head><body><article><h1>Les marées d'équinoxe</h1>" +
                    "<p>Deux fois par an, la Lune et le Soleil alignés tirent ensemble sur les océans, et la mer monte plus haut " +
                    "et descend plus bas que le reste de l'année sur toutes les côtes de l'Atlantique.</p></article></body></html>"
            ).build())
            // The server is started before pages.url builds the seeded link's address, so the
            // address carries the bound port.
            pages.start()
            ShaarliApp("lire-secret").use {
                val app = ApplicationProvider.getApplicationContext<ElnoDorApp>()
                runBlocking {
                    ShaarliDatabase.getInstance(app).linkDao().insert(link(61, "Marées").copy(url = pages.url("/marees").toString()))
                }
                launchApp {
                    // The button of this link's row (the row merges its title).
                    val read = hasText("Lire") and hasParent(hasText("Marées", substring = true))
                    compose.waitUntil(10_000) { compose.onAllNodes(read).fetchSemanticsNodes().isNotEmpty() }
                    // The OnClick action is invoked directly through semantics instead of a touch
                    // gesture, as it is for the other feed row buttons in this class.
                    compose.onNode(read).performSemanticsAction(SemanticsActions.OnClick)
                    // The seeded link is titled only Marées, so the full heading text can come
                    // only from the fetched page.
                    compose.waitUntil(15_000) {
                        shadowOf(Looper.getMainLooper()).idle()
                        compose.onAllNodes(hasText("Les marées d'équinoxe")).fetchSemanticsNodes().isNotEmpty()
                    }
                    // takeRequest returns the first recorded request, which must be the seeded
                    // link's own path.
                    assertEquals("/marees", pages.takeRequest().url.encodedPath)
                }
            }
        }
    }

    /**
     * Clicks Ouvrir on a feed row and checks that the in-app WebView was asked to load the exact
     * URL, including its percent-encoded query.
     */
    @Test
    fun ouvrirOnAFeedLinkLoadsItInTheInAppBrowser() {
        ShaarliApp("browser-secret").use {
            val app = ApplicationProvider.getApplicationContext<ElnoDorApp>()
            // The %2F in the query checks that the URL reaches the WebView without being decoded
            // or encoded again.
            val url = "http://127.0.0.1:9/page?q=a%2Fb"
            runBlocking { ShaarliDatabase.getInstance(app).linkDao().insert(link(62, "Page à ouvrir").copy(url = url)) }
            launchApp {
                val open = hasText("Ouvrir") and hasParent(hasText("Page à ouvrir", substring = true))
                compose.waitUntil(10_000) { compose.onAllNodes(open).fetchSemanticsNodes().isNotEmpty() }
                compose.onNode(open).performSemanticsAction(SemanticsActions.OnClick)
                // The URL text appearing shows the browser screen is up before its view tree is
                // searched.
                compose.waitUntil(10_000) { compose.onAllNodes(hasText(url)).fetchSemanticsNodes().isNotEmpty() }
                // single() requires exactly one resumed activity, and its window holds the
                // browser's views.
                val activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single()
                // Walks the view tree depth first and collects every WebView. A view that is
                // neither a WebView nor a ViewGroup gives an empty list.
                fun webViews(view: View): List<WebView> =
                    if (view is WebView) listOf(view) else (view as? ViewGroup)?.children?.flatMap { webViews(it) }?.toList().orEmpty()
                // single() fails on zero or several WebViews. The shadow's lastLoadedUrl is the
                // URL the view was last asked to load.
                assertEquals(url, shadowOf(webViews(activity.window.decorView).single()).lastLoadedUrl)
            }
        }
    }

    // Text is measured only with the native graphics; the legacy mode gives each character 1px.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun theCompactAndGridRowsKeepTheirTitleReadableAndTheirReminderButtonWhole() {
        ShaarliApp("views-secret").use {
            val app = ApplicationProvider.getApplicationContext<ElnoDorApp>()
            val title = "Les marées d'équinoxe sur la côte atlantique"
            runBlocking { ShaarliDatabase.getInstance(app).linkDao().insert(link(65, title)) }
            launchApp {
                // For each style, switches through the View style menu, then measures the row's
                // title text and its reminder button.
                for (style in listOf("Compact View", "Grid View")) {
                    compose.onNodeWithContentDescription("View style").performSemanticsAction(SemanticsActions.OnClick)
                    compose.onNodeWithText(style).performSemanticsAction(SemanticsActions.OnClick)
                    // The unmerged tree exposes the title's own text node inside the merged row,
                    // so its bounds are the text's and not the row's.
                    compose.waitUntil(10_000) { compose.onAllNodes(hasText(title), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
                    val titleBounds = compose.onNode(hasText(title), useUnmergedTree = true).getUnclippedBoundsInRoot()
                    // The failure message carries the measured width, so a failure shows how
                    // narrow the title became in that style.
                    assertTrue("$style: title ${titleBounds.width}", titleBounds.width >= 120.dp)
                    val remind = compose.onNodeWithContentDescription("Programmer un rappel").getUnclippedBoundsInRoot()
                    // The reminder button must be at least 40 by 40 dp in both styles.
                    assertTrue("$style: reminder ${remind.width} x ${remind.height}", remind.width >= 40.dp && remind.height >= 40.dp)
                }
            }
        }
    }

    /**
     * Asks to delete the only link in the compact view, then inserts a newer link while the
     * confirm dialog is open. The dialog must not change to name the link that now sits first.
     */
    @Test
    fun aDeleteAskedInTheCompactViewDoesNotPassToTheLinkThatTakesItsPlace() {
        ShaarliApp("compact-delete-secret").use {
            val dao = ShaarliDatabase.getInstance(ApplicationProvider.getApplicationContext<ElnoDorApp>()).linkDao()
            // Ancien gets createdAt 1_000 so that Nouveau, at 2_000, takes the first row once it
            // is inserted.
            runBlocking { dao.insert(link(66, "Ancien", createdAt = 1_000)) }
            launchApp {
                compose.onNodeWithContentDescription("View style").performSemanticsAction(SemanticsActions.OnClick)
                compose.onNodeWithText("Compact View").performSemanticsAction(SemanticsActions.OnClick)
                compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("Delete").fetchSemanticsNodes().isNotEmpty() }
                compose.onNodeWithContentDescription("Delete").performSemanticsAction(SemanticsActions.OnClick)
                compose.onNodeWithText("Voulez-vous vraiment supprimer « Ancien » ?").assertExists()
                // A newer link takes the first place of the feed while the dialog is open.
                runBlocking { dao.insert(link(67, "Nouveau", createdAt = 2_000)) }
                // Two Delete buttons mean the new row has been composed, so the dialog text is
                // checked after the list has changed.
                compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("Delete").fetchSemanticsNodes().size == 2 }
                compose.onNodeWithText("Voulez-vous vraiment supprimer « Nouveau » ?").assertDoesNotExist()
            }
        }
    }

    /**
     * Creates a one-hour reminder and then a daily one from the same feed row, picking the daily
     * one's date and time in the platform dialogs. It expects both to be listed as active.
     */
    @Test
    fun aQuickReminderAndADailyOneFromTheFeedAreListedOnTheRemindersScreen() {
        ShaarliApp("remind-secret").use {
            val app = ApplicationProvider.getApplicationContext<ElnoDorApp>()
            runBlocking { ShaarliDatabase.getInstance(app).linkDao().insert(link(63, "Article à relire")) }
            launchApp {
                // The button of this link's row (the row merges its title).
                val remind = hasContentDescription("Programmer un rappel") and hasParent(hasText("Article à relire"))
                compose.waitUntil(10_000) { compose.onAllNodes(remind).fetchSemanticsNodes().isNotEmpty() }
                compose.onNode(remind).performSemanticsAction(SemanticsActions.OnClick)
                // Dans 1 h creates the first reminder from the menu, so the menu is opened again
                // for the second.
                compose.onNodeWithText("Dans 1 h").performClick()
                compose.onNode(remind).performSemanticsAction(SemanticsActions.OnClick)
                compose.onNodeWithText("Quotidien").performClick()
                // This opens the platform DatePickerDialog, which ShadowDialog then returns as the
                // latest dialog.
                compose.onNodeWithText("Choisir la date et l'heure").performClick()
                // Using next year keeps the chosen date in the future on whatever day the test
                // runs.
                val nextYear = Calendar.getInstance().get(Calendar.YEAR) + 1
                (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(nextYear, Calendar.MARCH, 2) }
                    .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                // Idling runs the date dialog's callback, which leaves the TimePickerDialog as the
                // latest dialog for the next step.
                shadowOf(Looper.getMainLooper()).idle()
                (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(8, 30) }
                    .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                // Idling again lets the time callback store the daily reminder before the test
                // navigates away.
                shadowOf(Looper.getMainLooper()).idle()

                compose.onNodeWithText("Rappels de lecture").performSemanticsAction(SemanticsActions.OnClick)
                compose.waitUntil(10_000) {
                    shadowOf(Looper.getMainLooper()).idle()
                    // Actifs (2) counts both the one-hour reminder and the daily one.
                    compose.onAllNodes(hasText("Actifs (2)")).fetchSemanticsNodes().isNotEmpty()
                }
                // Substring match, because the row shows more text than the repeat label alone.
                compose.onNode(hasText("Quotidien", substring = true)).assertExists()
            }
        }
    }

    /**
     * Inserts a link and a reminder due 3_600_000 ms, one hour, from now through the DAOs, and
     * expects the reminders screen to list the link's title.
     */
    @Test
    fun theRemindersScreenListsItsReminderRows() {
        ShaarliApp("reminders-secret").use {
            val app = ApplicationProvider.getApplicationContext<ElnoDorApp>()
            runBlocking {
                val db = ShaarliDatabase.getInstance(app)
                db.linkDao().insert(link(64, "Lecture du matin"))
                db.collectionLinkDao().insertReminder(ReadingReminderEntity(linkId = 64, remindAt = System.currentTimeMillis() + 3_600_000L))
            }
            launchApp {
                compose.onNodeWithText("Rappels de lecture").performSemanticsAction(SemanticsActions.OnClick)
                // Matching the Actifs ( prefix waits for the active section whatever count it
                // shows.
                compose.waitUntil(10_000) { compose.onAllNodes(hasText("Actifs (", substring = true)).fetchSemanticsNodes().isNotEmpty() }
                compose.onNodeWithText("Lecture du matin").assertExists()
            }
        }
    }
}
