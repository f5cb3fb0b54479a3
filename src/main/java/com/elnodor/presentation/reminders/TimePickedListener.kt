/*
 * Finishes the date-then-time flow started by DatePickedListener: it merges the stored year, month
 * and day with the picked hour and minute into epoch milliseconds and hands the result to a
 * callback. Kind 0 uses the device's default time zone and then calls onDone. Any other kind
 * builds the Calendar in the given TimeZone and calls only the DispatchLambda. As in
 * DatePickedListener, the types of data and onDismiss must match kind, or the casts throw.
 */
package com.elnodor.presentation.reminders

import android.app.TimePickerDialog
import android.widget.TimePicker
import com.elnodor.presentation.feed.QuickReminderAction
import app.config.nav.DispatchLambda
import java.io.Serializable
import java.util.Calendar
import java.util.TimeZone

/**
 * Sélecteur de date → puis sélecteur d'heure.
 */
class TimePickedListener(
                private val data: Any,
                private val onDismiss: Function<*>,
                private val year: Int,
                private val month: Int,
                private val day: Int,
                private val kind: Int,
            ) : TimePickerDialog.OnTimeSetListener {
                override fun onTimeSet(picker: TimePicker?, hour: Int, minute: Int) {
                    when (kind) {
                        0 -> {
                            val onTimePicked = data as QuickReminderAction
                            val onDone = onDismiss as () -> Unit
                            val cal = Calendar.getInstance().apply {
                                set(year, month, day, hour, minute, 0)
                            }
                            onTimePicked(cal.timeInMillis)
                            onDone()
                        }
                        else -> {
                            val tz = data as TimeZone
                            val onPicked = onDismiss as DispatchLambda
                            // set(...) puts seconds at 0 and the next line clears milliseconds, so
                            // picking 14:30 yields a timestamp of exactly 14:30:00.000 in tz.
                            val cal = Calendar.getInstance(tz).apply {
                                set(year, month, day, hour, minute, 0)
                                set(Calendar.MILLISECOND, 0)
                            }
                            onPicked(cal.timeInMillis)
                        }
                    }
                }
            }
