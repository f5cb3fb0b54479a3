/*
 * Robolectric UI tests that fill the local database, start the app and drive the collections
 * screen by its text and content descriptions, then check the result in the database or on the
 * server. Each test opens a ShaarliApp with use, so it is closed when the test ends. The
 * createCollection and back helpers wait for the database row or for the UI to go idle, so the
 * next step never races the previous one.
 */
package com.elnodor.presentation.collections

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.data.dao.link
import com.elnodor.MainActivity
import com.elnodor.data.local.entity.TagEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.ShaarliApp
import testing.freshAppStore
import testing.launchApp
import testing.waitFor

/** The collections screen as the drawer opens it. */
@RunWith(RobolectricTestRunner::class)
// 320dp wide, Robolectric's default: wider screens keep a text field in a platform-width dialog from ever going
// idle under Robolectric (robolectric/robolectric#8460); the height keeps the login card's button visible.
@Config(qualifiers = "w320dp-h891dp")
class CollectionsScreenTest {
    /**
     * An empty rule starts no activity: launchApp starts it, and the rule only finds and drives
     * its nodes.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The store is built on first use, and JUnit makes a new test instance for each test, so no
     * two tests share a store.
     */
    private val store by lazy { freshAppStore() }

    @Test
    fun aManualAndASmartCollectionOpenTheirLinksInTheFeedAndSyncToTheServer() {
        ShaarliApp("collections-feed-secret").use { shaarli ->
            runBlocking {
                // Links 81 and 82 carry the android tag and 83 has none, and the tag's count of 2
                // matches the two tagged links.
                listOf(link(81, tags = listOf("android")), link(82, tags = listOf("android")), link(83)).forEach { store.linkDao().insert(it) }
                store.contentDao().insertTag(TagEntity("android", 2))
            }
            launchApp { scenario ->
                compose.onNodeWithText("Collections").performSemanticsAction(SemanticsActions.OnClick)
                createCollection("Lecture")
                // The extra block flips the dialog's one toggleable node and picks the android
                // tag, so this collection takes its links from the tag instead of by hand.
                createCollection("Android") {
                    compose.onNode(isToggleable()).performClick()
                    compose.onNodeWithText("android").performSemanticsAction(SemanticsActions.OnClick)
                }
                back(scenario)
                // Two links of the feed, selected by long presses, go into the manual collection.
                compose.onNode(hasText("Link 81") and hasClickAction()).performTouchInput { longClick() }
                compose.onNode(hasText("Link 83") and hasClickAction()).performTouchInput { longClick() }
                compose.onNodeWithContentDescription("Add to collection").performClick()
                // Matching only inside the dialog keeps any other node with the same name from
                // being clicked.
                compose.onNode(hasText("Lecture") and hasAnyAncestor(isDialog())).performSemanticsAction(SemanticsActions.OnClick)

                // Opens the collection from the drawer, waits until every expected link shows,
                // checks that the other link is absent, then backs out twice.
                fun open(collection: String, shown: List<String>, hidden: String) {
                    compose.onNodeWithText("Collections").performSemanticsAction(SemanticsActions.OnClick)
                    compose.waitFor { compose.onAllNodes(hasText(collection) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
                    compose.onNode(hasText(collection) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
                    compose.waitFor { shown.all { compose.onAllNodes(hasText(it)).fetchSemanticsNodes().isNotEmpty() } }
                    compose.onNodeWithText(hidden).assertDoesNotExist()
                    back(scenario)
                    back(scenario)
                }
                // Lecture holds only the two links added by hand. Android holds the two links
                // tagged android.
                open("Lecture", listOf("Link 81", "Link 83"), "Link 82")
                open("Android", listOf("Link 81", "Link 82"), "Link 83")

                // Adding to a collection asked for a sync, which pushes the collections' bookmark.
                val workManager = WorkManager.getInstance(ApplicationProvider.getApplicationContext())
                // single() fails unless exactly one work item exists under this name.
                val sync = workManager.getWorkInfosForUniqueWork("shaarli_sync_work").get().single()
                // The work may not run until its constraints count as met, so the test driver
                // marks them met here.
                WorkManagerTestInitHelper.getTestDriver(ApplicationProvider.getApplicationContext())!!.setAllConstraintsMet(sync.id)
                compose.waitFor(20_000) { workManager.getWorkInfoById(sync.id).get()!!.state == WorkInfo.State.SUCCEEDED }
                // Exactly one bookmark must come back, and its description must name both
                // collections in quotes.
                val config = runBlocking { shaarli.api.getLinks(0, 20, "collections", "elnodor_config") }.single()
                assertTrue(config.description!!.contains("\"Lecture\""))
                assertTrue(config.description!!.contains("\"Android\""))
            }
        }
    }

    @Test
    fun anEditedCollectionKeepsItsCreationDate() {
        ShaarliApp("collections-edit-secret").use {
            val collections = store.collectionDao()
            launchApp {
                compose.onNodeWithText("Collections").performSemanticsAction(SemanticsActions.OnClick)
                createCollection("Lecture")
                // The creation date is read before the edit and compared with the date read after
                // it.
                val created = runBlocking { collections.getByName("Lecture")!! }.createdAt
                compose.onNodeWithContentDescription("Options").performSemanticsAction(SemanticsActions.OnClick)
                compose.onNodeWithText("Modifier").performSemanticsAction(SemanticsActions.OnClick)
                compose.onNode(hasText("Description") and hasSetTextAction()).performTextInput("Le soir")
                compose.onNodeWithText("Enregistrer").performSemanticsAction(SemanticsActions.OnClick)
                // The edit is saved asynchronously, so the test waits for the new description to
                // reach the database before comparing.
                compose.waitFor { runBlocking { collections.getByName("Lecture") }?.description == "Le soir" }
                assertEquals(created, runBlocking { collections.getByName("Lecture")!! }.createdAt)
            }
        }
    }

    /** Creates a collection named name from the collections screen; extra sets the dialog's other fields. */
    private fun createCollection(name: String, extra: () -> Unit = {}) {
        // The button may not be shown yet when the screen opens, so the helper waits for it before
        // clicking.
        compose.waitFor { compose.onAllNodes(hasContentDescription("Nouvelle collection")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Nouvelle collection").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitFor { compose.onAllNodes(hasText("Nom") and hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("Nom") and hasSetTextAction()).performTextInput(name)
        extra()
        compose.onNodeWithText("Créer").performSemanticsAction(SemanticsActions.OnClick)
        // Waiting for the row lets callers read the collection from the DAO straight away.
        compose.waitFor { runBlocking { store.collectionDao().getByName(name) } != null }
    }

    private fun back(scenario: ActivityScenario<MainActivity>) {
        // The back press runs on the activity's thread, and waitForIdle lets the UI settle before
        // the next lookup.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
    }
}
