/*
 * Hosts the app's Compose UI. onCreate sets up a launcher, turns the incoming intent into
 * ShareData, picks the start route and passes all of these to MainContent. A Compose-backed
 * authenticated flag can be cleared at startup, or on resume after a long enough absence, using
 * the time that onStop records. The audio controller is connected in onStart and disconnected in
 * onStop.
 */
package com.elnodor

import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.mutableStateOf
import app.audio.miniplayer.AudioPlayerController
import app.net.SessionManager
import app.settings.BiometricAuthenticator
import app.settings.SecurityPrefs
import app.settings.TokenManager
import dagger.hilt.android.AndroidEntryPoint
import launch.CachePolicy
import launchcompat.Api31Launcher
import navigation.Routes
import java.io.BufferedReader
import java.io.InputStreamReader
import javax.inject.Inject
import theme.ThemePreferences
import androidx.core.view.WindowCompat

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    @Inject
    lateinit var tokenManager: TokenManager

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var themePreferences: ThemePreferences

    @Inject
    lateinit var audioHandler: AudioPlayerController

    @Inject
    lateinit var biometricAuthManager: BiometricAuthenticator

    @Inject
    lateinit var securityPreferences: SecurityPrefs

    /**
     * Compose state, so composables reading isAuthenticated recompose when it changes. It starts
     * true, meaning unlocked unless onCreate or onResume clears it.
     */
    private val authenticatedState = mutableStateOf(true)

    val isAuthenticated: Boolean get() = authenticatedState.value

    /**
     * Set by onStop. onResume considers relocking only after a stop, and a lastBackgroundTime of 0
     * means no stop has been recorded.
     */
    private var hasBeenBackgrounded = false
    private var lastBackgroundTime = 0L

    /**
     * Prefers the provider's DISPLAY_NAME. It falls back to the URI's last path segment when there
     * is no cursor, no such column, an empty or null result, or any exception.
     */
    private fun getFileName(uri: Uri): String? {
        return try {
            contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (nameIndex >= 0 && cursor.moveToFirst()) {
                    cursor.getString(nameIndex)
                } else null
            } ?: uri.lastPathSegment
        } catch (e: Exception) {
            uri.lastPathSegment
        }
    }

    private fun isTextOrMarkdownFile(mimeType: String, uri: Uri): Boolean {
        val isTextMime = mimeType.startsWith("text/") ||
                mimeType == "application/octet-stream"

        // Check the file extension from the URI
        val fileName = getFileName(uri)?.lowercase() ?: ""

        val hasTextExtension = fileName.endsWith(".md") ||
                fileName.endsWith(".markdown") ||
                fileName.endsWith(".txt") ||
                fileName.endsWith(".text")

        // Text MIME type plus a text extension or a markdown MIME type
        return isTextMime && (hasTextExtension || mimeType.contains("markdown"))
    }

    private fun parseShareIntent(intent: Intent?): ShareData {
        intent ?: return ShareData(null, null, null, null, false, null)

        var sharedTitle: String? = null
        var sharedUrl: String? = null
        var sharedNote: String? = null
        var sharedTags: List<String>? = null
        var isFileShared = false
        var deepLinkUrl: String? = null

        // Handle share intent
        if (intent.action == android.content.Intent.ACTION_SEND) {
            val mimeType = intent.type ?: ""
            val streamUri =
                intent.getParcelableExtra<android.net.Uri>(android.content.Intent.EXTRA_STREAM)

            // A matching stream takes priority: its name becomes the title, its content the note,
            // and fixed tags are attached. Otherwise, text/plain shares put EXTRA_TEXT in the URL
            // and the subject in the title.
            if (streamUri != null && isTextOrMarkdownFile(mimeType, streamUri)) {
                val (fileName, fileContent) = readFileContent(streamUri)

                sharedTitle = fileName
                sharedNote = fileContent
                sharedTags = listOf("note", "fichier")
                isFileShared = true
            } else if (mimeType == "text/plain") {
                sharedUrl = intent.getStringExtra(android.content.Intent.EXTRA_TEXT)
                sharedTitle = intent.getStringExtra(android.content.Intent.EXTRA_SUBJECT)
            }
        }

        // Handle deep link
        val data: Uri? = intent.data
        // Checked apart from the share branch, so one intent can fill both share fields and
        // deepLinkUrl. Only the app's custom scheme is kept.
        if (data?.scheme == "elnodor") {
            deepLinkUrl = data.toString()
        }

        return ShareData(sharedUrl, sharedTitle, sharedNote, sharedTags, isFileShared, deepLinkUrl)
    }

    /**
     * Strips only the last extension (notes.v2.md gives notes.v2) and defaults to Note. A missing
     * or failing stream yields empty content instead of an error.
     */
    private fun readFileContent(uri: android.net.Uri): Pair<String, String> {
        val fileName = getFileName(uri)?.substringBeforeLast(".") ?: "Note"

        // Read file content
        val content = try {
            contentResolver.openInputStream(uri)?.use { input ->
                BufferedReader(InputStreamReader(input)).use { it.readText() }
            } ?: ""
        } catch (e: Exception) {
            ""
        }

        return Pair(fileName, content)
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        (if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
           Api31Launcher(this)
        } else {
           CachePolicy(this)
        }).setUp()

        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Locks at startup only when both biometrics and the on-startup requirement are on.
        if (securityPreferences.biometricEnabledFlow.value && securityPreferences.requireOnStartupFlow.value) {
            setAuthenticated(false)
        }

        val shareData = parseShareIntent(intent)

        // Skipping login needs both a saved token and a base URL.
        val startDestination = if (tokenManager.getToken() != null &&
            tokenManager.getBaseUrl() != null
        ) {
            Routes.startRoute()
        } else {
            "login"
        }

        setContent {
            MainContent(
                this,
                startDestination,
                shareData
            )
        }
    }

    override fun onResume() {
        super.onResume()
        if (hasBeenBackgrounded && securityPreferences.biometricEnabledFlow.value) {
            val now = System.currentTimeMillis()
            val elapsed = now - lastBackgroundTime
            val timeoutMs = securityPreferences.lockTimeoutFlow.value.timeoutMillis
            val requireOnResume = securityPreferences.requireOnResumeFlow.value

            // Elapsed time must strictly exceed the timeout. With a 30000 ms timeout, 45000 ms
            // away relocks, while 20000 ms or exactly 30000 ms do not.
            if (requireOnResume && lastBackgroundTime > 0 && elapsed > timeoutMs) {
                setAuthenticated(false)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        audioHandler.connect()
    }

    override fun onStop() {
        super.onStop()
        audioHandler.disconnect()
        // Each stop overwrites the stamp that onResume measures from.
        lastBackgroundTime = System.currentTimeMillis()
        hasBeenBackgrounded = true
    }

    /**
     * Only writer of authenticatedState. This class itself only ever passes false, so unlocking
     * comes from outside callers.
     */
    fun setAuthenticated(value: Boolean) {
        authenticatedState.value = value
    }
}
