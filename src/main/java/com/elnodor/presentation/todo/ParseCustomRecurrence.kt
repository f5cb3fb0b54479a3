/*
 * Reads a recurrence string made of "CUSTOM:" and a JSON object, and copies its fields into the
 * given Compose states, using defaults for absent keys. Null input, input without the prefix, or
 * text that is not valid JSON leaves every state unchanged.
 */
package com.elnodor.presentation.todo

import androidx.compose.runtime.MutableState
import org.json.JSONObject

fun parseCustomRecurrence(
    custom: String?,
    interval: MutableState<String>,
    unit: MutableState<String>,
    daysOfWeek: MutableState<Set<Int>>,
    endMode: MutableState<String>,
    endDate: MutableState<String>,
    endOccurrences: MutableState<String>,
) {
    if (custom?.startsWith("CUSTOM:") == true) {
        try {
            // Skip the "CUSTOM:" prefix; the rest is the JSON rule
            val json = JSONObject(custom.substring(7))
            interval.value = json.optString("interval", "1")
            unit.value = json.optString("unit", "semaine")
            // daysOfWeek changes only when the key holds an array; otherwise the earlier selection
            // stays, while the other fields fall back to defaults.
            json.optJSONArray("daysOfWeek")?.let { arr ->
                val days = mutableSetOf<Int>()
                for (i in 0 until arr.length()) days.add(arr.getInt(i))
                daysOfWeek.value = days
            }
            endMode.value = json.optString("endMode", "jamais")
            endDate.value = json.optString("endDate", "")
            endOccurrences.value = json.optString("endOccurrences", "1")
        } catch (_: Exception) { }
    }
}
