/*
 * Drives the dead-links screen end to end under Robolectric. Each test seeds a fresh app store
 * with links marked BROKEN, launches the app, opens the screen from the drawer, and checks the
 * result in the database or in WorkManager, not only on screen. withDeadLinks holds the shared
 * setup: it inserts links 91 to 93, waits until they are listed, and long-presses link 93 before
 * it hands the store to the test body, so every test that uses it starts with 93 selected. The
 * swipe test seeds its own two links because it needs no selection.
 */
package com.elnodor.presentation.deadlinks

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import app.data.dao.link
import com.elnodor.data.local.database.ShaarliDatabase
import com.elnodor.data.local.entity.LinkCheckStatus
import com.elnodor.data.local.entity.CollectionEntity
import com.elnodor.data.local.entity.SyncStatus
import kotlinx.coroutines.runBlocking
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.ShaarliApp
import testing.freshAppStore
import testing.launchApp
import testing.waitFor

/** The dead-links screen as the drawer opens it, listing three broken links. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DeadLinksScreenTest {
    /**
     * The empty rule starts no activity of its own; launchApp starts the app, and compose then
     * reaches whatever the app shows.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * url93 lets a test point link 93 at a server it controls. block runs inside launchApp, so the
     * app is still running while the test acts.
     */
    private fun withDeadLinks(url93: String = "https://site93.example/", block: (ShaarliDatabase) -> Unit) =
        ShaarliApp("dead-links-secret").use {
            val store = freshAppStore()
            runBlocking {
                // Only link 93's URL is replaced; links 91 and 92 keep whatever link() gives them.
                // All three are stored as BROKEN before launch.
                listOf(link(91), link(92), link(93).copy(url = url93))
                    .forEach { store.linkDao().insert(it.copy(linkCheckStatus = LinkCheckStatus.BROKEN)) }
            }
            launchApp {
                compose.onNodeWithText("Liens inaccessibles").performSemanticsAction(SemanticsActions.OnClick)
                // The wait makes sure the list has loaded before the long-press, which would
                // otherwise find no node.
                compose.waitFor { compose.onAllNodes(hasText("Link 93", substring = true)).fetchSemanticsNodes().isNotEmpty() }
                // On the title: the card's middle holds its action buttons.
                compose.onNode(hasText("Link 93", substring = true), useUnmergedTree = true).performTouchInput { longClick() }
                // block gets the same database the app reads, so it can check what the screen
                // wrote.
                block(store)
            }
        }

    @Test
    fun selectedDeadLinksGoIntoTheCollectionPickedInTheDialog() = withDeadLinks { store ->
        val collectionId = runBlocking {
            // The id returned here is used later to read which links ended up in the collection.
            store.collectionDao().insertCollection(CollectionEntity(name = "À réparer", icon = "🔧", createdAt = 1, updatedAt = 1))
        }
        // This tap adds 91 to the selection, so 91 and 93 are selected. Link 92 is never touched
        // and must stay out of the collection.
        compose.onNode(hasText("Link 91", substring = true), useUnmergedTree = true).performClick()
        compose.onNodeWithContentDescription("Ajouter à une collection").performClick()
        // Only a node inside a dialog matches, so the collection's name shown anywhere else can't
        // be clicked by mistake.
        compose.onNode(hasText("À réparer") and hasAnyAncestor(isDialog())).performClick()
        // The ids are sorted so the DAO's order doesn't matter; the expected result is exactly
        // [91, 93].
        compose.waitFor { runBlocking { store.collectionDao().getLinkIds(collectionId) }.sorted() == listOf(91, 93) }
        // The sync that pushes the collections bookmark is queued.
        val app = ApplicationProvider.getApplicationContext<Context>()
        // A single entry under the unique work name shows that the sync was enqueued once.
        compose.waitFor { WorkManager.getInstance(app).getWorkInfosForUniqueWork("shaarli_sync_work").get().size == 1 }
    }

    @Test
    fun aSelectedDeadLinkThatAnswersAgainIsReportedWorking() = MockWebServer().use { page ->
        page.enqueue(MockResponse.Builder().body("ok").build())
        // The server must be started before url() is called, because the URL includes the server's
        // port.
        page.start()
        // Link 93 now points at the server, and it is the link the long-press selected, so the
        // check sends its request there.
        withDeadLinks(page.url("/").toString()) {
            compose.onNodeWithContentDescription("Validation de fonctionnement des liens").performClick()
            compose.waitFor { compose.onAllNodes(hasText("Le lien fonctionne ! Statut mis à jour.")).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    /**
     * Swipes away both rows one at a time, each time on the row currently in first place.
     */
    @Test
    fun aSwipeOnTheRowThatTakesADeletedLinksPlaceDeletesItsOwnLink() = ShaarliApp("dead-links-secret").use {
        val store = freshAppStore()
        runBlocking { listOf(link(91), link(92)).forEach { store.linkDao().insert(it.copy(linkCheckStatus = LinkCheckStatus.BROKEN)) } }
        // deleted() counts how many of 91 and 92 are marked PENDING_DELETE. The !! throws if a
        // swiped row is removed from the table instead of being marked.
        fun deleted() = runBlocking { listOf(91, 92).count { store.linkDao().getLinkById(it)!!.syncStatus == SyncStatus.PENDING_DELETE } }
        launchApp {
            compose.onNodeWithText("Liens inaccessibles").performSemanticsAction(SemanticsActions.OnClick)
            // done is 0 and then 1. Each round waits for 2 - done rows (2, then 1), swipes the
            // first row, then waits for done + 1 marked links (1, then 2). The count can only
            // reach 2 if the second swipe deleted the link that moved into the first slot, not the
            // one already gone.
            repeat(2) { done ->
                compose.waitFor { compose.onAllNodes(hasText("Link 9", substring = true), useUnmergedTree = true).fetchSemanticsNodes().size == 2 - done }
                compose.onAllNodes(hasText("Link 9", substring = true), useUnmergedTree = true)[0].performTouchInput { swipeLeft() }
                compose.waitFor { deleted() == done + 1 }
            }
        }
    }
}
