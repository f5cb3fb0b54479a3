package com.elnodor.presentation.todo

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import com.elnodor.ElnoDorApp
import com.elnodor.data.local.database.ShaarliDatabase
import com.elnodor.data.local.entity.TodoEntity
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

/** A stored task's buttons on the todo screen, opened from the drawer. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class TodoScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val todos = ShaarliDatabase.getInstance(ApplicationProvider.getApplicationContext<ElnoDorApp>()).linkCheckDao()

    /** Stores one open task due a minute ago, opens the todo screen and returns the task's id. */
    private fun withTask(block: (Long) -> Unit) = ShaarliApp("todo-item-secret").use {
        freshAppStore()
        val id = runBlocking {
            todos.insert(TodoEntity(shaarliLinkUrl = "", content = "Rendre les livres", dueDate = System.currentTimeMillis() - 60_000L))
        }
        launchApp {
            compose.onNodeWithText("Mes Tâches").performSemanticsAction(SemanticsActions.OnClick)
            compose.waitFor { compose.onAllNodes(hasText("Rendre les livres")).fetchSemanticsNodes().isNotEmpty() }
            block(id)
        }
    }

    @Test
    fun deletingATaskRemovesIt() = withTask { id ->
        compose.onNodeWithContentDescription("Supprimer").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitFor {
            runBlocking { todos.getTodoById(id) } == null &&
                compose.onAllNodes(hasText("Rendre les livres")).fetchSemanticsNodes().isEmpty()
        }
    }

    @Test
    fun editingATaskOpensItsDialogFilledIn() = withTask {
        compose.onNodeWithContentDescription("Modifier").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitFor { compose.onAllNodes(hasText("Modifier la tâche")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("Rendre les livres") and hasSetTextAction()).assertExists()
    }

    @Test
    fun aGroupChosenFromTheGroupMenuIsSavedWithTheTask() = withTask { id ->
        // A finished task in the group "Maison" puts the group in the menu; the open task comes first.
        runBlocking { todos.insert(TodoEntity(shaarliLinkUrl = "", content = "Ranger", groupName = "Maison", isDone = true)) }
        compose.onAllNodes(hasContentDescription("Modifier")).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitFor { compose.onAllNodes(hasText("Aucun groupe")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Aucun groupe").performClick()
        compose.onAllNodes(hasText("Maison")).onLast().performClick()
        compose.onNodeWithContentDescription("Enregistrer").performClick()
        compose.waitFor { runBlocking { todos.getTodoById(id) }!!.groupName == "Maison" }
    }

    @Test
    // A text field in a platform-width dialog only settles under Robolectric at 320dp (README).
    @Config(qualifiers = "w320dp-h891dp")
    fun aNewGroupNamedInItsDialogIsSavedWithTheTask() = withTask { id ->
        compose.onNodeWithContentDescription("Modifier").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitFor { compose.onAllNodes(hasText("Aucun groupe")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Aucun groupe").performClick()
        compose.onNodeWithText("Nouveau groupe...").performClick()
        compose.onNode(hasText("Nom du groupe") and hasSetTextAction()).performTextInput("Jardin")
        compose.onNodeWithText("Valider").performClick()
        compose.onNodeWithContentDescription("Enregistrer").performClick()
        compose.waitFor { runBlocking { todos.getTodoById(id) }!!.groupName == "Jardin" }
    }

    @Test
    fun aPresetTimeChosenInTheDueDateSheetIsSavedOnTheSameDay() = withTask { id ->
        val due = formatDueDate("dd/MM/yyyy", runBlocking { todos.getTodoById(id) }!!.dueDate!!)
        compose.onNodeWithContentDescription("Modifier").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitFor { compose.onAllNodes(hasText(due)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(due).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitFor { compose.onAllNodes(hasText("8 h 00 p.m.")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("8 h 00 p.m.").performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText("OK").performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithContentDescription("Enregistrer").performClick()
        compose.waitFor {
            val saved = runBlocking { todos.getTodoById(id) }!!.dueDate!!
            formatDueDate("dd/MM/yyyy HH:mm", saved) == "$due 20:00"
        }
    }

    @Test
    fun snoozingATaskMovesItsDueDateAnHourFromNow() = withTask { id ->
        val before = System.currentTimeMillis()
        compose.onNodeWithContentDescription("Reporter 1h").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitFor { runBlocking { todos.getTodoById(id) }!!.dueDate!! - before in 3_600_000L..3_660_000L }
    }
}
