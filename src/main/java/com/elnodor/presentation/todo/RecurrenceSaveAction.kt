/*
 * When invoked, writes the current recurrence states as "CUSTOM:" plus a JSON object and passes
 * that string to onSave, in the same shape parseCustomRecurrence reads back.
 */
package com.elnodor.presentation.todo

import androidx.compose.runtime.MutableState
import org.json.JSONArray
import org.json.JSONObject

class RecurrenceSaveAction(
    private val interval: MutableState<String>,
    private val unit: MutableState<String>,
    private val daysOfWeek: MutableState<Set<Int>>,
    private val endMode: MutableState<String>,
    private val endDate: MutableState<String>,
    private val endOccurrences: MutableState<String>,
    private val onSave: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val json = JSONObject().apply {
            put("interval", interval.value)
            put("unit", unit.value)
            // Only fields that match the chosen unit and end mode are written. For example,
            // endMode "jamais" stores neither endDate nor endOccurrences, so parsing restores
            // their defaults.
            if (unit.value == "semaine") {
                put("daysOfWeek", JSONArray(daysOfWeek.value.toList()))
            }
            put("endMode", endMode.value)
            if (endMode.value == "date") put("endDate", endDate.value)
            if (endMode.value == "occurrences") put("endOccurrences", endOccurrences.value)
        }
        onSave("CUSTOM:$json")
    }
}
