/*
 * Tests the reminders screen, opened from the drawer, against a fresh store seeded with one link
 * and a reading reminder. Each step is checked in the stored reminders and, where it matters, in
 * the "Actifs" and "Terminés" section counts. The first test steps through one card's snooze,
 * mark-done and delete buttons, indexed by their drawn order. The second checks the relative-day
 * label for a time less than a day away.
 */
package com.elnodor.presentation.reminders

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import app.data.dao.link
import com.elnodor.data.local.entity.ReadingReminderEntity
import kotlinx.coroutines.flow.first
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

/** The reminders screen as the drawer opens it: each card's buttons act on its own reminder. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class RemindersScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun snoozeMarkDoneAndDeleteEachActOnTheListedReminder() {
        ShaarliApp("reminders-secret").use {
            val db = freshAppStore()
            val reminders = db.collectionLinkDao()
            // id is the first reminder's id, which must be the only one left at the end.
            val id = runBlocking {
                db.linkDao().insert(link(7, "À relire demain"))
                // One minute ahead, so it is listed as active ("Actifs (1)").
                reminders.insertReminder(ReadingReminderEntity(linkId = 7, remindAt = System.currentTimeMillis() + 60_000L))
            }
            // Reads the flow's first emission, a snapshot of every stored reminder.
            fun stored() = runBlocking { reminders.getAllReminders().first() }
            // An active card's buttons, in the order drawn: mark done, snooze, delete, more.
            fun button(index: Int) =
                compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasText("À relire demain", substring = true)))[index]
            launchApp {
                compose.onNodeWithText("Rappels de lecture").performSemanticsAction(SemanticsActions.OnClick)
                compose.waitFor { compose.onAllNodes(hasText("Actifs (1)")).fetchSemanticsNodes().isNotEmpty() }

                // The snooze must move remindAt at least one hour (3_600_000 ms) past this moment.
                // The original value of now + 60 s would fail the check.
                val before = System.currentTimeMillis()
                button(1).performSemanticsAction(SemanticsActions.OnClick)
                // single() also shows that snoozing updated the row and added none.
                compose.waitFor { stored().single().let { !it.isDismissed && it.remindAt >= before + 3_600_000L } }

                // Marking done must dismiss the same row and move the card under "Terminés (1)".
                button(0).performSemanticsAction(SemanticsActions.OnClick)
                compose.waitFor {
                    stored().single().isDismissed && compose.onAllNodes(hasText("Terminés (1)")).fetchSemanticsNodes().isNotEmpty()
                }

                // A second reminder for the same link brings back one active card, so button(2)
                // targets its delete button.
                runBlocking { reminders.insertReminder(ReadingReminderEntity(linkId = 7, remindAt = System.currentTimeMillis() + 60_000L)) }
                compose.waitFor { compose.onAllNodes(hasText("Actifs (1)")).fetchSemanticsNodes().isNotEmpty() }
                button(2).performSemanticsAction(SemanticsActions.OnClick)
                // Only the dismissed first reminder may remain, so the stored ids must be [id] and
                // no "Actifs (" header may be shown.
                compose.waitFor { stored().map { it.id } == listOf(id) && compose.onAllNodes(hasText("Actifs (", substring = true)).fetchSemanticsNodes().isEmpty() }
            }
        }
    }

    @Test
    fun aReminderLessThanADayAheadButOnTheNextDayReadsTomorrow() {
        ShaarliApp("reminders-secret").use {
            val db = freshAppStore()
            runBlocking {
                db.linkDao().insert(link(8, "À lire"))
                // 86_399_000 ms is one second short of 24 hours. From any start time after a day's
                // first second, that lands on the next calendar day, which is what the "Demain à"
                // label must show.
                db.collectionLinkDao().insertReminder(ReadingReminderEntity(linkId = 8, remindAt = System.currentTimeMillis() + 86_399_000L))
            }
            launchApp {
                compose.onNodeWithText("Rappels de lecture").performSemanticsAction(SemanticsActions.OnClick)
                compose.waitFor { compose.onAllNodes(hasText("Demain à", substring = true)).fetchSemanticsNodes().isNotEmpty() }
            }
        }
    }
}
