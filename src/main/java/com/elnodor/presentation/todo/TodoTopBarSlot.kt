/*
 * Builds a Material 3 top app bar with a fixed title and a back arrow; it holds no navigation
 * logic itself and hands each press on the arrow to the onBack callback.
 */
package com.elnodor.presentation.todo

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable

/**
 * Barre supérieure de l'écran des tâches, avec un bouton de navigation.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TodoTopBar(
    onBack: () -> Unit,
) {
    // The container takes the theme's surface color explicitly instead of the TopAppBarDefaults
    // color.
    TopAppBar(
        title = { Text("Tâches") },
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(Icons.Default.ArrowBack, contentDescription = "Retour")
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.surface,
        ),
    )
}
