/*
 * Routes each value collected from a flow to one of several targets, chosen by an integer kind
 * fixed at construction. Kinds 0 to 2 write into view-model state, kinds 4 and 6 send to a
 * channel, and the other kinds pass the value to members of the target. Target and value are cast
 * unchecked, so a kind that does not match its target fails with a ClassCastException on the first
 * emit.
 */
package com.elnodor.presentation.collections

import com.elnodor.data.local.entity.ReadingReminderEntity
import com.elnodor.presentation.reminders.ReminderViewModel
import com.elnodor.presentation.reminders.ReminderWithLinkInfo
import com.elnodor.presentation.settings.SettingsViewModel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

// Flow collector whose behaviour on each emitted value is chosen by [kind].
class ViewModelEmitter(
    val target: Any,
    val kind: Int
) : FlowCollector<Any?> {

    /**
     * Always uses kind 4, so each value is sent unchanged to the channel.
     */
    constructor(channel: SendChannel<*>) : this(channel, 4)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> { // CollectionsViewModel collections
                target as CollectionsViewModel; value as List<CollectionUiModel>
                // The loading flag is cleared on every emission, including an empty list.
                target._collections.value = value; target._isLoading.value = false
            }
            1 -> buildReminderList(value as List<ReadingReminderEntity>) // Reminder list
            2 -> { // SettingsViewModel health checks
                target as SettingsViewModel; value as List<androidx.work.WorkInfo>
                // True when at least one WorkInfo is RUNNING; an empty list gives false.
                target._isHealthCheckRunning.value = value.any { it.state == androidx.work.WorkInfo.State.RUNNING }
            }
            3 -> forwardFlow(value as wb.b0_2)
            4 -> (target as SendChannel<Any?>).send(value)
            5 -> sendValue(value as t4.h0_2)
            6 -> (target as SendChannel<Unit>).send(value as Unit)
            7 -> { val state = value as androidx.paging.CombinedLoadStates; (target as u4.b_2).e.value = state }
            else -> { val item = value ?: wc.b_2.b; (target as uc.t_2).k.send(item) }
        }
    }

    suspend fun forwardFlow(value: wb.b0_2) {
        val builder = target as a3.n_2
        val flow = builder.j as kotlinx.coroutines.flow.MutableSharedFlow<Any?>
        // w is called only after the shared-flow emit resumes.
        flow.emit(value)
        val sink = builder.i as a3.i0_2
        sink.w(value)
    }

    suspend fun sendValue(value: t4.h0_2) {
        // A ClosedSendChannelException thrown by send is discarded, so it never ends the collection.
        try { (target as t4.y1_2).h.send(value) } catch (e: kotlinx.coroutines.channels.ClosedSendChannelException) { }
    }

    suspend fun buildReminderList(value: List<ReadingReminderEntity>) {
        val vm = target as ReminderViewModel
        // Reminders whose link is missing or whose lookup throws are dropped; for example, three
        // reminders with one deleted link give two entries.
        val result = value.mapNotNull { reminder ->
            try {
                vm.linkDao.getLinkById(reminder.linkId)?.let { link ->
                    ReminderWithLinkInfo(reminder, link.title, link.url, link.siteName, link.readingTimeMinutes)
                }
            } catch (e: Exception) {
                null
            }
        }
        // The whole list is replaced on each emission rather than merged.
        vm._remindersWithLinks.value = result
    }
}
