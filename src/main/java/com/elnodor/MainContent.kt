/*
 * Collects the theme and lock preferences as Compose state; the theme wraps every screen, and one
 * boolean tells the surface whether to lock.
 */
package com.elnodor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import theme.ElnoDorTheme

/**
 * The activity's content: the theme from the preferences around the screens. The lock applies
 * only while it is enabled and the activity is not authenticated.
 */
@Composable
fun MainContent(activity: MainActivity, startDestination: String, shareData: ShareData) {
    val appTheme by activity.themePreferences.appTheme.collectAsState()
    val themeMode by activity.themePreferences.themeMode.collectAsState()
    // Each collected flow recomposes this content when its preference changes, so a theme switch
    // applies at once.
    val lockEnabled by activity.securityPreferences.biometricEnabledFlow.collectAsState()
    ElnoDorTheme(appTheme = appTheme, themeMode = themeMode) {
        SurfaceContentComposable(lockEnabled && !activity.isAuthenticated, activity, startDestination, shareData)
    }
}
