package com.elnodor.presentation.collections

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * Composables statiques pour l'écran Collections.
 *
 * Ces constantes évitent d'instancier de nouvelles lambdas à chaque recomposition.
 */
val CollectionsAddIconLambda: @Composable () -> Unit = { Icon(Icons.Default.Add, "Nouvelle collection", tint = MaterialTheme.colorScheme.primary) }
