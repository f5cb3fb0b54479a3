/*
 * Holds the reminder screen's state and forwards user actions on reminders. A collector started in
 * init turns each emission of active reminders into a list joined with each reminder's link
 * details. Two other DAO flows feed the active count and the IDs of links that have reminders.
 * Each action launches in viewModelScope and hands the work to a helper object that is given this
 * view model.
 */
package com.elnodor.presentation.reminders

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elnodor.data.local.entity.RepeatInterval
import app.data.dao.LinkDao
import app.data.dao.ReminderDao
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import reminder.QuickReminder
import com.elnodor.presentation.deadlinks.BackgroundTaskLambda
import worker.ReminderScheduler
import com.elnodor.data.local.entity.ReadingReminderEntity as ReadingReminder
import com.elnodor.presentation.reminders.ReminderWithLinkInfo as ReminderWithLink

@dagger.hilt.android.lifecycle.HiltViewModel
class ReminderViewModel @Inject constructor(
    internal val reminderDao: ReminderDao,
    internal val linkDao: LinkDao,
    internal val reminderScheduler: ReminderScheduler
) : ViewModel() {

    // Rappels actifs avec leurs liens associés
    internal val _remindersWithLinks = MutableStateFlow<List<ReminderWithLink>>(emptyList())
    val remindersWithLinks: StateFlow<List<ReminderWithLink>> = _remindersWithLinks.asStateFlow()

    // Compteur de rappels actifs (0 si la requête ne peut pas être préparée)
    val activeReminderCount: StateFlow<Int> = try {
        reminderDao.observeActiveReminderCount()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 0)
    } catch (e: Exception) {
        MutableStateFlow(0)
    }

    // IDs des liens qui ont un rappel actif (liste vide si la requête ne peut pas être préparée)
    val linkIdsWithReminders: StateFlow<List<Int>> = try {
        reminderDao.observeLinkIdsWithReminders()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())
    } catch (e: Exception) {
        MutableStateFlow(emptyList())
    }

    /**
     * This init block must stay below _remindersWithLinks, because Kotlin runs property
     * initializers and init blocks in declaration order and the collector writes to that flow.
     */
    init { loadRemindersWithLinks() }

    // ── Chargement ────────────────────────────────────────────────────────────

    private fun loadRemindersWithLinks() {
        viewModelScope.launch {
            // Runs for the whole life of viewModelScope. On each emission, every reminder's link
            // is fetched one by one, reminders whose link lookup returns null are dropped, and the
            // rest are sorted by remindAt ascending, so a reminder at 09:00 comes before one at
            // 10:00.
            reminderDao.observeActiveRemindersSnapshot().collect { reminders ->
                val withLinks = reminders.mapNotNull { reminder ->
                    val link = linkDao.getLinkById(reminder.linkId)
                    link?.let { ReminderWithLink(reminder, it.title, it.url, it.siteName, it.readingTimeMinutes) }
                }.sortedBy { it.reminder.remindAt }
                _remindersWithLinks.value = withLinks
            }
        }
    }

    // ── Actions ───────────────────────────────────────────────────────────────

    /**
     * Planifie un rappel depuis une action rapide (QuickReminder).
     */
    fun scheduleReminder(linkId: Int, quickReminder: QuickReminder) {
        viewModelScope.launch {
            BackgroundTaskLambda(quickReminder, linkId, this@ReminderViewModel, 1).invoke(this)
        }
    }

    /**
     * Planifie un rappel à une date précise.
     */
    fun scheduleReminderAt(
        linkId: Int,
        timestamp: Long,
        repeatInterval: RepeatInterval = RepeatInterval.NONE
    ) {
        viewModelScope.launch {
            InsertReminderCoroutine(linkId, timestamp, repeatInterval, this@ReminderViewModel).execute()
        }
    }

    /**
     * Supprime un rappel via son ID.
     */
    fun deleteReminder(reminderId: Long) {
        viewModelScope.launch {
            // The action only runs when a reminder with this ID exists, so an unknown ID does
            // nothing; codes 0, 1 and 2 passed to ReminderActionCoroutine correspond to delete,
            // dismiss and snooze here.
            reminderDao.getReminder(reminderId)?.let { reminder ->
                ReminderActionCoroutine(this@ReminderViewModel, reminderId, 0).execute()
            }
        }
    }

    /**
     * Marque un rappel comme traité (je l'ai lu).
     */
    fun dismissReminder(reminderId: Long) {
        viewModelScope.launch {
            ReminderActionCoroutine(this@ReminderViewModel, reminderId, 1).execute()
        }
    }

    /**
     * Rappel dans 1 heure (snooze rapide).
     */
    fun snoozeReminder(reminderId: Long) {
        viewModelScope.launch {
            ReminderActionCoroutine(this@ReminderViewModel, reminderId, 2).execute()
        }
    }
}
