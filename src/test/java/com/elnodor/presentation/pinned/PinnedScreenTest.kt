/*
 * Two UI tests of the pinned list: unpinning a link takes it off both the database and the screen,
 * and editing a pinned link tagged "note" opens the edit form as a note with its title and tags
 * loaded. openPinned opens the drawer entry and waits until the given title is shown.
 */
package com.elnodor.presentation.pinned

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import app.data.dao.link
import com.elnodor.ElnoDorApp
import com.elnodor.data.local.database.ShaarliDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.ShaarliApp
import testing.freshAppStore
import testing.launchApp
import testing.waitFor

/** The pinned links as the drawer opens them, and the edit screen they lead to. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PinnedScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Lazy, so freshAppStore runs on first use inside ShaarliApp.use, not when the test class is
     * built.
     */
    private val links by lazy { freshAppStore().linkDao() }

    private fun openPinned(title: String) {
        compose.onNodeWithText("Épinglés").performSemanticsAction(SemanticsActions.OnClick)
        // A note's title is shown behind its 📝.
        compose.waitFor { compose.onAllNodes(hasText(title, substring = true)).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun unpinningALinkTakesItOffTheList() {
        ShaarliApp("pinned-secret").use {
            runBlocking { links.insert(link(3, "Toujours sous la main", pinned = true)) }
            launchApp {
                openPinned("Toujours sous la main")
                compose.onNodeWithContentDescription("Désépingler").performSemanticsAction(SemanticsActions.OnClick)
                // The wait covers both the stored flag and the list, because the screen follows
                // the database asynchronously.
                compose.waitFor {
                    // The !! fails if the link was deleted rather than unpinned.
                    runBlocking { links.getLinkById(3) }!!.isPinned.not() &&
                        compose.onAllNodes(hasText("Toujours sous la main")).fetchSemanticsNodes().isEmpty()
                }
            }
        }
    }

    @Test
    fun editingAPinnedNoteLoadsItsFieldsAsANote() {
        ShaarliApp("edit-secret").use {
            runBlocking { links.insert(link(4, "Idées de lecture", listOf("note", "lecture"), pinned = true)) }
            launchApp {
                openPinned("Idées de lecture")
                compose.onNodeWithContentDescription("Modifier").performSemanticsAction(SemanticsActions.OnClick)
                // The "note" tag makes the link a note, whose title is required.
                compose.waitFor { compose.onAllNodes(hasText("Titre *")).fetchSemanticsNodes().isNotEmpty() }
                // hasSetTextAction makes sure the title is loaded into the editable field and not
                // only shown as text elsewhere.
                compose.onNode(hasText("Idées de lecture") and hasSetTextAction()).assertExists()
                // An exact match finds the "lecture" tag and not the title "Idées de lecture",
                // which merely contains that word.
                compose.onNodeWithText("lecture", substring = false).assertExists()
            }
        }
    }
}
