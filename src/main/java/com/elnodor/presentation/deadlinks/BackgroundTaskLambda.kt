/*
 * Runs one of three coroutine jobs: a link check that publishes a loading state and then the final
 * state into the dead-links result map, a reminder insert followed by scheduling, or forwarding
 * one flow of an array into a channel shared with sibling jobs. The secondary constructor stores
 * the counter in subject and the channel in argument, and it is the only place flows is assigned.
 */
package com.elnodor.presentation.deadlinks

import reminder.QuickReminder
import com.elnodor.data.local.entity.LinkCheckStatus
import com.elnodor.data.local.entity.ReadingReminderEntity
import com.elnodor.data.local.entity.RepeatInterval
import com.elnodor.presentation.reminders.ReminderViewModel
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.SendChannel

/**
 * Background work selected by [kind]: 0 checks a link, 1 schedules a reading reminder,
 * otherwise forwards one of several flows into a shared channel.
 */
class BackgroundTaskLambda(
    private val subject: Any,
    private val id: Int,
    private val argument: Any,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * This is never set by the primary constructor, so reading it there would throw; only kind 2
     * reads it, which means kind 2 jobs must come from the secondary constructor.
     */
    private lateinit var flows: Array<Flow<Any?>>

    constructor(
        flows: Array<Flow<Any?>>,
        index: Int,
        atomicInteger: AtomicInteger,
        unitChannel: SendChannel<*>,
    ) : this(atomicInteger, index, unitChannel, 2) {
        this.flows = flows
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // Each branch casts subject and argument to the types that kind needs; a mismatched
            // pair fails with ClassCastException when invoke runs.
            0 -> checkLink(subject as DeadLinksViewModel, id, argument as String)
            1 -> scheduleReminder(subject as QuickReminder, argument as ReminderViewModel, id)
            else -> collectAll(flows, id, subject as AtomicInteger, argument as SendChannel<*>)
        }
    }

    private suspend fun checkLink(deadLinksViewModel: DeadLinksViewModel, linkId: Int, url: String) {
        // Mark the link as being checked before the request starts.
        deadLinksViewModel._linkTestResults.value =
            deadLinksViewModel._linkTestResults.value + (linkId to LoadingApps)
        val linkCheckResult = deadLinksViewModel.performLinkCheck(url)
        // Only a DetectedTask result is written to the database, as VALID with the current time;
        // any other result is shown in the map but not persisted here.
        if (linkCheckResult is DetectedTask) {
            deadLinksViewModel.linkDao.updateHealthCheck(
                linkId,
                LinkCheckStatus.VALID,
                0,
                System.currentTimeMillis()
            )
        }
        // Adding a pair to a map replaces the entry under the same key, so {5 to LoadingApps}
        // becomes {5 to result}.
        deadLinksViewModel._linkTestResults.value =
            deadLinksViewModel._linkTestResults.value + (linkId to linkCheckResult)
    }

    private suspend fun collectAll(
        successAndErrorFlow: Array<Flow<Any?>>,
        index: Int,
        atomicInteger: AtomicInteger,
        unitChannel: SendChannel<*>,
    ) {
        // The finally block runs on normal completion, failure or cancellation, so each job
        // decrements the counter once; if the counter starts at the number of flows, say 2, the
        // first job to finish leaves 1 and only the second reaches 0.
        try {
            // Wrapping each item in IndexedValue lets the single receiver tell which flow in the
            // array produced it.
            successAndErrorFlow[index].collect { (unitChannel as SendChannel<Any?>).send(IndexedValue(index, it)) }
        } finally {
            // The last flow to finish closes the shared channel.
            if (atomicInteger.decrementAndGet() == 0) {
                unitChannel.close(null)
            }
        }
    }

    private suspend fun scheduleReminder(
        quickReminder: QuickReminder,
        reminderViewModel: ReminderViewModel,
        linkId: Int,
    ) {
        val readingReminderEntity = ReadingReminderEntity(
            linkId = linkId,
            remindAt = quickReminder.triggerTimeMillis(),
            repeatInterval = RepeatInterval.NONE,
        )
        // The insert runs first because the scheduled copy must carry the id the database
        // assigned, not the id in the unsaved entity.
        val insertedId = reminderViewModel.reminderDao.insertReminder(readingReminderEntity)
        reminderViewModel.reminderScheduler.schedule(readingReminderEntity.copy(id = insertedId))
    }
}
