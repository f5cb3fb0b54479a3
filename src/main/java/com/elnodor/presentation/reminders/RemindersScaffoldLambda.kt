/*
 * Builds both the reminders top app bar and its back button from one class, and the variant
 * chooses which one is drawn. The bar draws its navigation icon by creating a second instance with
 * variant 0.
 */
package com.elnodor.presentation.reminders

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import app.nav.NavCallbacks

// Variant 0 draws the back button; any other variant draws the top app bar that hosts it.
class RemindersScaffoldLambda(private val onNavigateBack: NavCallbacks, private val variant: Int) {
    /**
     * TopAppBar is marked experimental in Material 3, so the opt-in is needed to call it.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        when (variant) {
            // The click calls onNavigateBack directly, and the icon content comes from a shared
            // singleton.
            0 -> IconButton(onClick = onNavigateBack, content = RemindersScreenSingletons.backButtonContent)
            else -> TopAppBar(title = RemindersScreenSingletons.topBarTitle, navigationIcon = {
                    RemindersScaffoldLambda(onNavigateBack, 0)()
                }, colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.surface))
        }
    }
}
