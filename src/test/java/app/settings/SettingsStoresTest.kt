/*
 * Checks three preference-backed stores on the Robolectric application context. For SecurityPrefs
 * it checks the lock defaults and how its flows read values written straight to its
 * SharedPreferences. For TimezonePrefs it checks the fall back to the device zone, and for
 * HiddenTagsStore the presets, wildcards and custom tags. Each check writes through the prefs and
 * then builds a new instance, so the asserted values are the ones read back at construction.
 */
package app.settings

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsStoresTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun lockSettingsDefaultAndSurviveAsTheSettingsWriteThem() {
        val fresh = SecurityPrefs(context)
        assertFalse(fresh.biometricEnabledFlow.value)
        assertTrue(fresh.requireOnStartupFlow.value)
        assertFalse(fresh.requireOnResumeFlow.value)
        assertEquals(0L, fresh.lockTimeoutFlow.value.timeoutMillis)

        // The settings screen writes the preference and publishes the state.
        fresh.prefs.edit().putString("lock_timeout", LockTimeout.FIVE_MINUTES.name)
            .putBoolean("biometric_enabled", true).commit()
        // FIVE_MINUTES gives 300,000 ms, which a new instance reads from the stored enum name.
        assertEquals(300_000L, SecurityPrefs(context).lockTimeoutFlow.value.timeoutMillis)
        assertTrue(SecurityPrefs(context).biometricEnabledFlow.value)

        fresh.prefs.edit().putString("lock_timeout", "FOREVER").commit()
        // A stored name that matches no LockTimeout entry reads as IMMEDIATE.
        assertEquals(LockTimeout.IMMEDIATE, SecurityPrefs(context).lockTimeoutFlow.value)
    }

    @Test
    fun timezoneDefaultsToTheDeviceAndKeepsTheChosenOne() {
        // With nothing stored, the state holds the JVM's default zone id.
        assertEquals(java.util.TimeZone.getDefault().id, TimezonePrefs(context).timezoneState.value)
        TimezonePrefs(context).prefs.edit().putString("user_timezone_id", "Asia/Tokyo").commit()
        assertEquals("Asia/Tokyo", TimezonePrefs(context).timezoneState.value)
    }

    @Test
    fun hiddenTagsFollowPresetsWildcardsAndCustomTagsAcrossInstances() {
        val store = HiddenTagsStore(context)
        assertTrue(store.isHidden("Todo"))
        assertTrue(store.isHidden("notebg-blue"))
        assertFalse(store.isHidden("shaarli-archive"))

        store.setPresetHidden("todo", false)
        // The custom tag is trimmed, and its trailing * makes it a prefix pattern. It matches
        // PERSO-sante in any case but not perso alone.
        store.addCustomTag(" perso-* ")
        store.addCustomTag("secret")
        store.addCustomTag("Brouillon")

        // A new instance reads the same stored settings, which shows every change above was
        // persisted.
        val reopened = HiddenTagsStore(context)
        assertFalse(reopened.isHidden("todo"))
        assertTrue(reopened.isHidden("PERSO-sante"))
        assertTrue(reopened.isHidden("secret"))
        assertFalse(reopened.isHidden("perso"))
        // Custom tags also match whatever the case: Brouillon hides brouillon.
        assertTrue(reopened.isHidden("brouillon"))

        reopened.removeCustomTag("secret")
        assertFalse(HiddenTagsStore(context).isHidden("secret"))
    }
}
