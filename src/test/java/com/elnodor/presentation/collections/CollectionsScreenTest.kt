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
    @get:Rule
    val compose = createEmptyComposeRule()

    private val collections by lazy { freshAppStore().collectionDao() }

    @Test
    fun aCollectionTypedInTheDialogIsSaved() {
        ShaarliApp("collections-secret").use {
            collections
            launchApp {
                compose.onNodeWithText("Collections").performSemanticsAction(SemanticsActions.OnClick)
                compose.waitFor { compose.onAllNodes(hasContentDescription("Nouvelle collection")).fetchSemanticsNodes().isNotEmpty() }
                compose.onNodeWithContentDescription("Nouvelle collection").performSemanticsAction(SemanticsActions.OnClick)
                compose.waitFor { compose.onAllNodes(hasText("Nom") and hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
                compose.onNode(hasText("Nom") and hasSetTextAction()).performTextInput("Lecture")
                compose.onNodeWithText("Créer").performSemanticsAction(SemanticsActions.OnClick)
                compose.waitFor { runBlocking { collections.getByName("Lecture") } != null }
            }
        }
    }
}
