/*
 * Builds the detail screen's top app bar and its navigation button, titled "Détail de la tâche"
 * with primaryContainer colours. One class draws both pieces. The full bar fills its
 * navigationIcon slot with a second instance built with index 0, so the bar and the button share
 * one NavCallbacks value as their click handler.
 */
package com.elnodor.presentation.todo

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import app.nav.NavCallbacks

class TodoDetailTopBar(
    @get:JvmName(name = "getOnClick")
    val onClick: NavCallbacks,
    @get:JvmName(name = "getIndex")
    val index: Int
) {
    // index 0 draws the navigation button, any other index the whole app bar
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        when (index) {
            0 -> IconButton(
                onClick = onClick,
                content = { BackIconLambda() }
            )
            else -> TopAppBar(
                title = { androidx.compose.material3.Text("Détail de la tâche") },
                navigationIcon = { TodoDetailTopBar(onClick, 0)() },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.primaryContainer,
                    titleContentColor = MaterialTheme.colorScheme.onPrimaryContainer
                )
            )
        }
    }
}
