/*
 * Provides the user's chosen time zone ID as a StateFlow, read once from "user_timezone_id" in the
 * "timezone_prefs" file or taken from the device default, along with a fixed list of selectable
 * zones with French labels.
 */
package app.settings

import android.content.Context
import java.util.TimeZone
import kotlin.Pair as g_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class TimezonePrefs(context: Context) {

    val prefs = context.getSharedPreferences("timezone_prefs", Context.MODE_PRIVATE)

    /**
     * getString returns the device default when the key is missing, and the elvis repeats it for
     * the nullable return type. The ID need not be in TIMEZONES; for example, a device default of
     * "Asia/Kolkata" is kept as is.
     */
    val timezoneIdState = MutableStateFlow(
        prefs.getString("user_timezone_id", TimeZone.getDefault().id) ?: TimeZone.getDefault().id
    )
    val timezoneState =
        timezoneIdState.asStateFlow()

    fun getTimezone(): Flow<String> = timezoneState

    companion object {
        /**
         * Each pair is a zone ID and its display label. The UTC offsets in the labels are literal
         * text, not derived from the ID, so they stay fixed through daylight saving.
         */
        val TIMEZONES = listOf(
            g_2("America/New_York", "Est (New York) UTC-5"),
            g_2("America/Chicago", "Centre (Chicago) UTC-6"),
            g_2("America/Denver", "Montagne (Denver) UTC-7"),
            g_2("America/Los_Angeles", "Pacifique (Los Angeles) UTC-8"),
            g_2("America/Toronto", "Est (Toronto) UTC-5"),
            g_2("America/Montreal", "Est (Montréal) UTC-5"),
            g_2("America/Vancouver", "Pacifique (Vancouver) UTC-8"),
            g_2("America/Winnipeg", "Centre (Winnipeg) UTC-6"),
            g_2("America/Halifax", "Atlantique (Halifax) UTC-4"),
            g_2("Europe/Paris", "Europe Centrale (Paris) UTC+1"),
            g_2("Europe/London", "Royaume-Uni (Londres) UTC+0"),
            g_2("Europe/Berlin", "Europe Centrale (Berlin) UTC+1"),
            g_2("Europe/Brussels", "Europe Centrale (Bruxelles) UTC+1"),
            g_2("Europe/Zurich", "Europe Centrale (Zurich) UTC+1"),
            g_2("Asia/Tokyo", "Japon (Tokyo) UTC+9"),
            g_2("Asia/Shanghai", "Chine (Shanghai) UTC+8"),
            g_2("Australia/Sydney", "Australie (Sydney) UTC+11"),
            g_2("Pacific/Auckland", "Nouvelle-Zélande (Auckland) UTC+12")
        )
    }
}
