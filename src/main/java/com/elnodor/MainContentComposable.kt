/*
 * Chooses between the lock screen and the main app UI based on the locked flag. When unlocked, it
 * stacks the navigation graph and a bottom-aligned mini player in one full-size box. It adds an
 * expanded player when the user expands it while playback is active. Player state is collected
 * from the activity's audio handler as Compose state, so each new emission recomposes both
 * players.
 */
package com.elnodor

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import audio.MiniPlayer
import com.elnodor.presentation.auth.LockScreen
import navigation.AppNavGraph

@Composable
fun MainContentComposable(
    locked: Boolean,
    activity: com.elnodor.MainActivity,
    deepLink: String?,
    shareData: ShareData
) {
    // A successful authentication runs action 0, which calls setAuthenticated(true) on the
    // activity; the locked value passed in by the caller decides when this branch is left.
    if (locked) {
        LockScreen(
            activity,
            biometricAuthManager = activity.biometricAuthManager,
            onAuthenticated = AudioControlAction(0, activity),
        )
    } else {
        val playerState by activity.audioHandler.state.collectAsState()
        // The MutableState object is kept apart from the delegated var because the same object is
        // also passed to the onPlayContent callback below.
        val isPlayerExpandedState = remember { mutableStateOf(false) }
        var isPlayerExpanded by isPlayerExpandedState

        Box(Modifier.fillMaxSize()) {
            AppNavGraph(
                deepLink,
                activity.sessionManager,
                activity.tokenManager,
                shareData.url,
                shareData.title,
                shareData.description,
                shareData.tags,
                shareData.isFileShare,
                shareData.deepLink,
                PlaybackLambda(0, activity),
            )
            MiniPlayer(
                state = playerState,
                onPlayPause = AudioControlAction(1, activity),
                onClose = AudioControlAction(2, activity),
                onExpand = { isPlayerExpanded = true },
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding(),
            )
        }

        // Both conditions are needed: an expanded flag left true after playback stops shows
        // nothing until a session is active again.
        if (isPlayerExpanded && playerState.isActive) {
            o5.s_2.a(
                state = playerState,
                onDismiss = { isPlayerExpanded = false },
                onPlayPause = AudioControlAction(3, activity),
                onSeekTo = PlaybackLambda(1, activity),
                onSkipNext = AudioControlAction(4, activity),
                onSkipPrev = AudioControlAction(5, activity),
                onPlayContent = androidx.navigation.n_2(1, activity, isPlayerExpandedState),
            )
        }
    }
}
