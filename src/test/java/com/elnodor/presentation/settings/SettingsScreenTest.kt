/*
 * UI tests of the settings screen opened from the drawer. They cover the manual sync and the
 * pending-change count that follows it, a JSON export and import through the system document
 * picker, and the hidden-tags dialog checked against the Tags screen. openSettingsAt scrolls the
 * lazy list to an item before it is tapped. answerDocumentPicker stands in for the picker by
 * feeding a file Uri back to the activity.
 */
package com.elnodor.presentation.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import com.elnodor.data.local.entity.TagEntity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.data.dao.link
import com.elnodor.ElnoDorApp
import com.elnodor.MainActivity
import com.elnodor.data.local.database.ShaarliDatabase
import com.elnodor.data.local.entity.SyncStatus
import androidx.test.core.app.ActivityScenario
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config
import testing.ShaarliApp
import testing.freshAppStore
import testing.launchApp
import testing.waitFor

/** The settings screen as the app opens it from its drawer. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SettingsScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<ElnoDorApp>()

    /** Opens the settings from the drawer and scrolls their list to the item showing [text]. */
    private fun openSettingsAt(text: String) {
        compose.onNodeWithText("Paramètres").performSemanticsAction(SemanticsActions.OnClick)
        // The wait is for the scrollable list itself, since its items are composed only once
        // scrolled into view.
        compose.waitFor { compose.onAllNodes(hasScrollToNodeAction()).fetchSemanticsNodes().isNotEmpty() }
        // The sync and transfer items sit far down the list, which composes only what is on screen.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text))
    }

    @Test
    fun syncNowSyncsAndTheCardStillCountsChangesMadeAfterIt() {
        ShaarliApp("settings-secret").use {
            // The store is created only to start from an empty state; its DAO is not used here.
            freshAppStore()
            launchApp {
                openSettingsAt("Synchronisé")
                // The sync card's tap runs the manual sync; the screen toasts the settings' messages.
                compose.onNodeWithText("Synchronisé").performClick()
                // The toast confirms that the tap enqueued the sync before its work is looked up.
                compose.waitFor { ShadowToast.showedToast("Synchronisation lancée") }
                val workManager = WorkManager.getInstance(app)
                // single() fails unless exactly one sync is queued under that name.
                val sync = workManager.getWorkInfosForUniqueWork("shaarli_sync_work").get().single()
                // Test WorkManager runs the sync only once its constraints are declared met.
                WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(sync.id)
                // The wait lasts up to 20 seconds and needs both the finished work and the card's
                // "Dernière sync" line.
                compose.waitFor(20_000) {
                    workManager.getWorkInfoById(sync.id).get()!!.state == WorkInfo.State.SUCCEEDED &&
                        compose.onAllNodes(hasText("Dernière sync", substring = true)).fetchSemanticsNodes().isNotEmpty()
                }
                // A local change after the successful sync is counted on the card.
                runBlocking {
                    // A link marked PENDING_CREATE after the sync is what the card counts as one
                    // pending change.
                    ShaarliDatabase.getInstance(app).linkDao().insert(link(7).copy(syncStatus = SyncStatus.PENDING_CREATE))
                }
                compose.waitFor { compose.onAllNodes(hasText("1 changements en attente")).fetchSemanticsNodes().isNotEmpty() }
            }
        }
    }

    @Test
    fun aJsonExportImportsBackIntoAnEmptyStore() {
        ShaarliApp("transfer-secret").use {
            val links = freshAppStore().linkDao()
            runBlocking { links.insert(link(8, "Gardé pour plus tard")) }
            // The file is deleted first so a leftover export cannot let the import pass.
            val file = File(app.cacheDir, "export.json").apply { delete() }
            launchApp { scenario ->
                openSettingsAt("Exporter en JSON")
                compose.onNodeWithText("Exporter en JSON").performClick()
                // The export button starts a document-picker activity for a result, which
                // answerDocumentPicker answers with the file's Uri.
                answerDocumentPicker(scenario, Uri.fromFile(file))
                compose.waitFor { ShadowToast.showedToast("1 liens exportés avec succès") }

                // Deleting link 8 empties the store, so the import has to recreate it from the
                // file.
                runBlocking { links.deleteById(8) }
                compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Importer depuis JSON"))
                compose.onNodeWithText("Importer depuis JSON").performClick()
                answerDocumentPicker(scenario, Uri.fromFile(file))
                compose.waitFor { ShadowToast.showedToast("1 liens importés") }
                // Imported links come back marked PENDING_CREATE, which is how they are found
                // here.
                val imported = runBlocking { links.getLinksBySyncStatus(SyncStatus.PENDING_CREATE) }
                assertEquals(listOf("Gardé pour plus tard"), imported.map { it.title })
            }
        }
    }

    @Test
    // A text field in a platform-width dialog only settles under Robolectric at 320dp (README).
    @Config(qualifiers = "w320dp-h891dp")
    fun aCustomHiddenTagLeavesTheTagListUntilItIsRemoved() {
        ShaarliApp("hidden-tags-secret").use {
            // Two tags are stored: android with a count of 2 and perso with a count of 1.
            runBlocking { freshAppStore().contentDao().insertTags(listOf(TagEntity("android", 2), TagEntity("perso", 1))) }
            launchApp { scenario ->
                fun tagsShown(): Set<String> {
                    scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
                    compose.onNodeWithText("Tags").performSemanticsAction(SemanticsActions.OnClick)
                    compose.waitFor { compose.onAllNodes(hasText("#android")).fetchSemanticsNodes().isNotEmpty() }
                    val shown = setOf("android", "perso").filter { compose.onAllNodes(hasText("#$it")).fetchSemanticsNodes().isNotEmpty() }
                    scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
                    return shown.toSet()
                }
                openSettingsAt("Tags masqués")
                compose.onNodeWithText("Tags masqués").performClick()
                // The dialog has its own scrollable list, so it is scrolled to its text field
                // first.
                compose.onNode(hasScrollToNodeAction() and hasAnyAncestor(isDialog())).performScrollToNode(hasSetTextAction())
                // The IME action submits "perso" as a hidden tag.
                compose.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).apply { performTextInput("perso") }.performImeAction()
                // A "Supprimer" button appears once the tag sits in the hidden list.
                compose.waitFor { compose.onAllNodes(hasContentDescription("Supprimer")).fetchSemanticsNodes().isNotEmpty() }
                compose.onNodeWithText("Fermer").performClick()
                // With perso hidden, only android is left on the Tags screen.
                assertEquals(setOf("android"), tagsShown())

                openSettingsAt("Tags masqués")
                compose.onNodeWithText("Tags masqués").performClick()
                compose.onNode(hasScrollToNodeAction() and hasAnyAncestor(isDialog())).performScrollToNode(hasContentDescription("Supprimer"))
                // This removes the only hidden tag, so perso must show again.
                compose.onNodeWithContentDescription("Supprimer").performClick()
                compose.onNodeWithText("Fermer").performClick()
                assertEquals(setOf("android", "perso"), tagsShown())
            }
        }
    }

    /** Answers the document picker that the last tap opened with [uri], as the system's picker does. */
    private fun answerDocumentPicker(scenario: ActivityScenario<MainActivity>, uri: Uri) {
        scenario.onActivity { activity ->
            val shadow = shadowOf(activity)
            // nextStartedActivityForResult takes the picker intent the tap started, and
            // receiveResult hands back RESULT_OK with the Uri as its data.
            val request = shadow.nextStartedActivityForResult
            shadow.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        }
    }
}
