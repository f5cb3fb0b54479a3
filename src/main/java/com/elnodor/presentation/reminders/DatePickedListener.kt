/*
 * Handles the date chosen in a DatePickerDialog by opening a 24-hour TimePickerDialog, whose
 * TimePickedListener later merges both picks into one timestamp. The kind flag selects one of two
 * callback pairs: kind 0 expects data to be a QuickReminderAction and onDismiss a no-argument
 * function, while any other kind expects a TimeZone and a DispatchLambda. The casts are unchecked,
 * so a mismatched pair throws ClassCastException when the date is set.
 */
package com.elnodor.presentation.reminders

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.widget.DatePicker
import com.elnodor.presentation.feed.QuickReminderAction
import app.config.nav.DispatchLambda
import java.io.Serializable
import java.util.Calendar
import java.util.TimeZone

class DatePickedListener(
                private val context: Context,
                private val calendar: Calendar,
                private val data: Any,
                private val onDismiss: Function<*>,
                private val kind: Int,
            ) : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(picker: DatePicker?, year: Int, month: Int, day: Int) {
                    when (kind) {
                        0 -> {
                            val onTimePicked = data as QuickReminderAction
                            val onDone = onDismiss as () -> Unit
                            val cal = calendar
                            // The time picker opens at the hour and minute held in calendar, and
                            // year, month and day pass through unchanged; month stays 0-based as
                            // DatePicker gives it, so picking March passes 2, which Calendar.set
                            // reads as MARCH.
                            TimePickerDialog(
                                context,
                                TimePickedListener(onTimePicked, onDone, year, month, day, 0),
                                cal.get(Calendar.HOUR_OF_DAY),
                                cal.get(Calendar.MINUTE),
                                true
                            ).show()
                        }
                        else -> {
                            val timeZone = data as TimeZone
                            val onDate = onDismiss as DispatchLambda
                            val cal = calendar
                            TimePickerDialog(
                                context,
                                TimePickedListener(timeZone, onDate, year, month, day, 1),
                                cal.get(Calendar.HOUR_OF_DAY),
                                cal.get(Calendar.MINUTE),
                                true
                            ).show()
                        }
                    }
                }
            }
