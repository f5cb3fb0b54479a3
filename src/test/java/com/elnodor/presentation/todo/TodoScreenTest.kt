package com.elnodor.presentation.todo

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.hasAnyDescendant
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
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.performTextReplacement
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
        // Clears whatever an earlier test left, so the inserted task is the only row and the
        // buttons act on its id.
        freshAppStore()
        // insert returns the new row's id, which the tests later pass to getTodoById.
        val id = runBlocking {
            // Due 60_000 ms before now, so the task is already overdue when the screen opens; the
            // snooze and due-date tests start from this date.
            todos.insert(TodoEntity(shaarliLinkUrl = "", content = "Rendre les livres", dueDate = System.currentTimeMillis() - 60_000L))
        }
        launchApp {
            compose.onNodeWithText("Mes Tâches").performSemanticsAction(SemanticsActions.OnClick)
            // Hands over only once the task's text is on screen, so every test body starts with
            // the row present.
            compose.waitFor { compose.onAllNodes(hasText("Rendre les livres")).fetchSemanticsNodes().isNotEmpty() }
            block(id)
        }
    }

    @Test
    fun deletingATaskRemovesIt() = withTask { id ->
        compose.onNodeWithContentDescription("Supprimer").performSemanticsAction(SemanticsActions.OnClick)
        // Both the database row and the on-screen text must be gone, so a delete that updates only
        // one of them times out.
        compose.waitFor {
            runBlocking { todos.getTodoById(id) } == null &&
                compose.onAllNodes(hasText("Rendre les livres")).fetchSemanticsNodes().isEmpty()
        }
    }

    @Test
    fun editingATaskOpensItsDialogFilledIn() = withTask {
        compose.onNodeWithContentDescription("Modifier").performSemanticsAction(SemanticsActions.OnClick)
        // "Modifier la tâche" marks the edit dialog as open.
        compose.waitFor { compose.onAllNodes(hasText("Modifier la tâche")).fetchSemanticsNodes().isNotEmpty() }
        // hasSetTextAction limits the match to an editable field, so the row's own text behind the
        // dialog cannot satisfy it.
        compose.onNode(hasText("Rendre les livres") and hasSetTextAction()).assertExists()
    }

    @Test
    fun aGroupChosenFromTheGroupMenuIsSavedWithTheTask() = withTask { id ->
        // A finished task in the group "Maison" puts the group in the menu; the open task comes first.
        runBlocking { todos.insert(TodoEntity(shaarliLinkUrl = "", content = "Ranger", groupName = "Maison", isDone = true)) }
        // onFirst relies on that order to edit the task whose id was returned, not "Ranger".
        compose.onAllNodes(hasContentDescription("Modifier")).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        // "Aucun groupe" labels the group selector while the task has no group; clicking it opens
        // the menu.
        compose.waitFor { compose.onAllNodes(hasText("Aucun groupe")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Aucun groupe").performClick()
        // Once the menu is open, "Maison" matches more than one node; the test takes the last one
        // as the menu entry.
        compose.onAllNodes(hasText("Maison")).onLast().performClick()
        compose.onNodeWithContentDescription("Enregistrer").performClick()
        // Polls the stored row until its groupName holds the chosen group.
        compose.waitFor { runBlocking { todos.getTodoById(id) }!!.groupName == "Maison" }
    }

    @Test
    // A text field in a platform-width dialog only settles under Robolectric at 320dp (README).
    @Config(qualifiers = "w320dp-h891dp")
    fun aNewGroupNamedInItsDialogIsSavedWithTheTask() = withTask { id ->
        compose.onNodeWithContentDescription("Modifier").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitFor { compose.onAllNodes(hasText("Aucun groupe")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Aucun groupe").performClick()
        // "Nouveau groupe..." opens a dialog whose "Nom du groupe" field names the group;
        // "Valider" makes that name the task's group before the save.
        compose.onNodeWithText("Nouveau groupe...").performClick()
        compose.onNode(hasText("Nom du groupe") and hasSetTextAction()).performTextInput("Jardin")
        compose.onNodeWithText("Valider").performClick()
        compose.onNodeWithContentDescription("Enregistrer").performClick()
        // No stored task has the group "Jardin", so finding it saved shows the name came from the
        // dialog.
        compose.waitFor { runBlocking { todos.getTodoById(id) }!!.groupName == "Jardin" }
    }

    /** Opens the task's due-date sheet, lets choose pick a time, confirms and saves; checks the saved due date. */
    private fun dueTimeIsSaved(id: Long, time: String, choose: () -> Unit) {
        // The task's current day as dd/MM/yyyy serves both to find the due-date button and as the
        // expected day after saving.
        val due = formatDueDate("dd/MM/yyyy", runBlocking { todos.getTodoById(id) }!!.dueDate!!)
        compose.onNodeWithContentDescription("Modifier").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitFor { compose.onAllNodes(hasText(due)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(due).performSemanticsAction(SemanticsActions.OnClick)
        // The "8 h 00 p.m." preset being present shows the sheet is open, whatever time choose
        // then picks.
        compose.waitFor { compose.onAllNodes(hasText("8 h 00 p.m.")).fetchSemanticsNodes().isNotEmpty() }
        choose()
        compose.onNodeWithText("OK").performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithContentDescription("Enregistrer").performClick()
        compose.waitFor {
            val saved = runBlocking { todos.getTodoById(id) }!!.dueDate!!
            // Passes only when the day is unchanged and the hour is the chosen one: day D with
            // 20:00 must format as "D 20:00", so a time saved on another day never matches.
            formatDueDate("dd/MM/yyyy HH:mm", saved) == "$due $time"
        }
    }

    @Test
    fun aPresetTimeChosenInTheDueDateSheetIsSavedOnTheSameDay() = withTask { id ->
        dueTimeIsSaved(id, "20:00") { compose.onNodeWithText("8 h 00 p.m.").performSemanticsAction(SemanticsActions.OnClick) }
    }

    @Test
    // A text field in a platform-width dialog only settles under Robolectric at 320dp (README).
    @Config(qualifiers = "w320dp-h891dp")
    fun aTimeTypedInTheTimePickerIsSavedOnTheSameDay() = withTask { id ->
        dueTimeIsSaved(id, "14:35") {
            // "Choisir l'heure" opens the time picker dialog on top of the sheet.
            compose.onNodeWithText("Choisir l'heure").performSemanticsAction(SemanticsActions.OnClick)
            // From the clock dial to the hour and minute fields.
            compose.onNodeWithContentDescription("Changer de mode").performClick()
            // Matches only nodes inside the dialog that holds the mode toggle, so the sheet's
            // fields and its OK button behind it are left out.
            val timeDialog = hasAnyAncestor(isDialog() and hasAnyDescendant(hasContentDescription("Changer de mode")))
            // In tree order, the first editable field is the hour and the second the minute.
            val fields = compose.onAllNodes(hasSetTextAction() and timeDialog)
            // Replacement overwrites whatever the field holds instead of appending to it.
            fields[0].performTextReplacement("14")
            fields[1].performTextReplacement("35")
            // This OK confirms the picker; dueTimeIsSaved's own OK then confirms the sheet.
            compose.onNode(hasText("OK") and timeDialog).performSemanticsAction(SemanticsActions.OnClick)
        }
    }

    @Test
    fun snoozingATaskMovesItsDueDateAnHourFromNow() = withTask { id ->
        val before = System.currentTimeMillis()
        compose.onNodeWithContentDescription("Reporter 1h").performSemanticsAction(SemanticsActions.OnClick)
        // Snoozing counts from the click, not from the old due date. With before taken just ahead
        // of the click, the new date minus before must lie between 3_600_000 ms (one hour) and
        // 3_660_000 ms, a minute of slack for the wait. An hour after the old due date would give
        // about 3_540_000 ms, below the range.
        compose.waitFor { runBlocking { todos.getTodoById(id) }!!.dueDate!! - before in 3_600_000L..3_660_000L }
    }
}
