/*
 * Wraps the main content in a full-screen Surface painted with the theme background color. Every
 * argument is passed through unchanged, so the choice between the lock screen and the app UI is
 * made only in MainContentComposable.
 */
package com.elnodor

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SurfaceContentComposable(
    locked: Boolean,
    activity: com.elnodor.MainActivity,
    deepLink: String?,
    shareData: ShareData
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background,
    ) {
        MainContentComposable(
            locked = locked,
            activity = activity,
            deepLink = deepLink,
            shareData = shareData,
        )
    }
}
