/*
 * Draws either the whole settings top bar titled "Paramètres" or only its back button, and both
 * show the BackIconLambda.instance icon and call onNavigateUp when tapped.
 */
package com.elnodor.presentation.settings

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import app.nav.NavCallbacks

// kind 0 draws the back button, any other value the whole top bar.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsTopBarContent(
    onNavigateUp: NavCallbacks,
    kind: Int,
) {
    // Any kind other than 0, negatives included, builds the full TopAppBar, whose navigationIcon
    // repeats the same back button.
    when (kind) {
        0 -> IconButton(onClick = onNavigateUp) { BackIconLambda.instance() }
        else ->
            TopAppBar(
                title = { Text("Paramètres") },
                navigationIcon = {
                    IconButton(onClick = onNavigateUp) { BackIconLambda.instance() }
                },
            )
    }
}
