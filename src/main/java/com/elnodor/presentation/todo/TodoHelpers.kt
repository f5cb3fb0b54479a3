package com.elnodor.presentation.todo

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.elnodor.domain.model.SubTask
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date
import java.util.Locale
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.json.JSONObject

/** Callback of a selection: the chosen value and an optional extra. */
typealias TodoSelectionHandler = (Any?, Any?) -> Unit

/** The state holding the currently chosen option. */
typealias TodoChoice = State<Any?>

/**
 * Date du jour (yyyy-MM-dd) de millis dans le fuseau timezone ; un identifiant de fuseau inconnu
 * retombe sur le fuseau de l'appareil.
 */
internal fun formatDateOrFallback(millis: Long, timezone: String): String {
    // ZoneId.of throws on a malformed or unknown id, and runCatching turns that into the device
    // zone. Example: 0 millis gives "1970-01-01" in "Asia/Tokyo" but "1969-12-31" in
    // "America/New_York".
    val zone = runCatching { ZoneId.of(timezone) }.getOrElse { ZoneId.systemDefault() }
    return Instant.ofEpochMilli(millis).atZone(zone).toLocalDate().toString()
}

/**
 * Prochaine échéance d'une tâche répétée, comptée depuis dueDate (ou maintenant sans échéance).
 * repeatMode vaut DAILY, WEEKLY, MONTHLY, YEARLY ou CUSTOM:{json} (interval + unit jour, semaine,
 * mois ou an) ; tout autre mode, null compris, ne donne pas de prochaine échéance.
 */
internal fun calculateNextDueDate(dueDate: Long?, repeatMode: String?): Long? {
    // Steps are taken in the device zone, so the local wall-clock time is kept. plusMonths clamps
    // to the month's end, so 31 January plus one month gives the last day of February.
    val base = ZonedDateTime.ofInstant(
        Instant.ofEpochMilli(dueDate ?: System.currentTimeMillis()),
        ZoneId.systemDefault()
    )
    // Uppercasing makes "daily" match as well. The CUSTOM check below works on the original
    // string, so that prefix must already be uppercase.
    val next = when (repeatMode?.uppercase(Locale.ROOT)) {
        "DAILY" -> base.plusDays(1)
        "WEEKLY" -> base.plusWeeks(1)
        "MONTHLY" -> base.plusMonths(1)
        "YEARLY" -> base.plusYears(1)
        else -> {
            if (repeatMode?.startsWith("CUSTOM:") != true) return null
            // substring(7) drops the "CUSTOM:" prefix. Unparsable JSON gives null instead of an
            // exception.
            val rule = runCatching { JSONObject(repeatMode.substring(7)) }.getOrNull() ?: return null
            // optString also turns a JSON number into text, so 2 and "2" both work. Missing,
            // non-numeric, zero or negative values all become 1. Example:
            // {"interval":2,"unit":"mois"} moves the date two months ahead.
            val interval = rule.optString("interval", "1").toLongOrNull()?.coerceAtLeast(1) ?: 1
            // A missing or unknown unit falls back to weeks.
            when (rule.optString("unit", "semaine")) {
                "jour" -> base.plusDays(interval)
                "mois" -> base.plusMonths(interval)
                "an" -> base.plusYears(interval)
                else -> base.plusWeeks(interval)
            }
        }
    }
    return next.toInstant().toEpochMilli()
}

/** millis écrit selon pattern (SimpleDateFormat) dans la langue de l'appareil. */
internal fun formatDueDate(pattern: String, millis: Long): String =
    SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

/** Les sous-tâches en JSON, comme le convertisseur Room les stocke. */
internal fun List<SubTask>.encodeSubTasks(): String =
    Json.encodeToString(ListSerializer(SubTask.serializer()), this)

/** Met l'état booléen à value. */
internal fun MutableState<Boolean>.toggleState(value: Boolean) {
    this.value = value
}

/** Affiche (true) ou masque (false) le dialogue piloté par cet état. */
internal fun MutableState<Boolean>.setDialogVisible(visible: Boolean) {
    this.value = visible
}
