/*
 * Drives the ReminderViewModel that the running app gives its activity, and checks the reminder
 * rows it writes through the same database singleton. It also checks the unique WorkManager work
 * it enqueues for each reminder. Each test starts the app with link 5 stored and waits for both
 * the row and ENQUEUED work before asserting.
 */
package com.elnodor.presentation.reminders

import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.data.dao.link
import com.elnodor.ElnoDorApp
import com.elnodor.data.local.database.ShaarliDatabase
import com.elnodor.data.local.entity.ReadingReminderEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.robolectric.RobolectricTestRunner
import reminder.QuickReminder
import testing.ShaarliApp
import testing.freshAppStore
import testing.launchApp
import testing.waitFor

/**
 * Reading reminders through the ReminderViewModel that the running app's Hilt graph gives its
 * activity: what each action stores and which notification work it schedules or cancels.
 */
@RunWith(RobolectricTestRunner::class)
class ReminderViewModelTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<ElnoDorApp>()
    /**
     * The reminder queries come from collectionLinkDao of the app's own database instance, so they
     * see what the view model wrote.
     */
    private val reminders = ShaarliDatabase.getInstance(app).collectionLinkDao()

    private fun withViewModel(block: (ReminderViewModel) -> Unit) = ShaarliApp("reminder-secret").use {
        runBlocking { freshAppStore().linkDao().insert(link(5, "À lire ce soir")) }
        launchApp { scenario ->
            lateinit var viewModel: ReminderViewModel
            // ViewModelProvider on the activity returns the activity-scoped instance, the same one
            // its screens would use.
            scenario.onActivity { viewModel = ViewModelProvider(it)[ReminderViewModel::class.java] }
            block(viewModel)
        }
    }

    private fun stored(): List<ReadingReminderEntity> = runBlocking { reminders.getAllReminders().first() }

    /**
     * Work is named by reminder id, so the reminder with id 3 is looked up as "reminder_3".
     */
    private fun work(id: Long) = WorkManager.getInstance(app).getWorkInfosForUniqueWork("reminder_$id").get()

    /** Waits for the one stored reminder and its pending notification work. */
    private fun awaitScheduled(): ReadingReminderEntity {
        // The wait ends only with exactly one stored row whose named work is ENQUEUED.
        compose.waitFor { stored().size == 1 && work(stored()[0].id).any { it.state == WorkInfo.State.ENQUEUED } }
        return stored()[0]
    }

    @Test
    fun aQuickReminderIsStoredAndItsNotificationScheduled() = withViewModel { viewModel ->
        val before = System.currentTimeMillis()
        viewModel.scheduleReminder(5, QuickReminder.IN_1_HOUR)
        val reminder = awaitScheduled()
        assertEquals(5, reminder.linkId)
        // 3_600_000 ms is one hour; the upper bound of 3_660_000 allows up to one minute between
        // reading before and scheduling.
        assertTrue(reminder.remindAt - before in 3_600_000L..3_660_000L)
    }

    @Test
    fun aDatedReminderIsStoredForItsTimeAndScheduled() = withViewModel { viewModel ->
        val at = System.currentTimeMillis() + 3 * 86_400_000L
        viewModel.scheduleReminderAt(5, at)
        assertEquals(at, awaitScheduled().remindAt)
        // remindersWithLinks pairs each reminder with its link, so the title of link 5 must
        // appear.
        compose.waitFor { viewModel.remindersWithLinks.value.map { it.linkTitle } == listOf("À lire ce soir") }
    }

    @Test
    fun snoozingMovesTheReminderAnHourFromNowAndSchedulesItAgain() = withViewModel { viewModel ->
        viewModel.scheduleReminderAt(5, System.currentTimeMillis() + 60_000L)
        val reminder = awaitScheduled()
        // Before the snooze, exactly one work request exists under this reminder's name.
        val first = work(reminder.id).single().id
        val before = System.currentTimeMillis()
        viewModel.snoozeReminder(reminder.id)
        // A different work id proves that snoozing enqueued a new request, due at least an hour
        // after before.
        compose.waitFor { stored()[0].remindAt >= before + 3_600_000L && work(reminder.id).any { it.id != first && it.state == WorkInfo.State.ENQUEUED } }
    }
}
