/*
 * Turns a menu choice index into a QuickReminder and passes it to onChoose, then calls onDone;
 * every branch keeps that order.
 */
package com.elnodor.presentation.reminders

import com.elnodor.presentation.feed.QuickReminderAction
import reminder.QuickReminder

class SnoozeChoiceAction(
                    private val onChoose: QuickReminderAction,
                    private val onDone: () -> Unit,
                    private val index: Int
                ) : () -> Unit {
                    /**
                     * Indexes 0 to 3 map to the first four presets; any other value, negatives
                     * included, falls through to NEXT_WEEK, so index 7 schedules next week.
                     */
                    override fun invoke() = when(index) {
                        0    -> { onChoose(QuickReminder.IN_1_HOUR);    onDone() }
                        1    -> { onChoose(QuickReminder.TONIGHT);       onDone() }
                        2    -> { onChoose(QuickReminder.TOMORROW);      onDone() }
                        3    -> { onChoose(QuickReminder.THIS_WEEKEND);  onDone() }
                        else -> { onChoose(QuickReminder.NEXT_WEEK);     onDone() }
                    }
                }
