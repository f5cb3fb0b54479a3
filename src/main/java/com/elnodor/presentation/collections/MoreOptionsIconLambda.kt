/*
 * Holds one fixed lambda drawing a 20 dp vertical-ellipsis icon labelled "Options".
 */
package com.elnodor.presentation.collections

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Arguments are positional: the third is the modifier and the fourth is the tint, here the theme's
 * onSurfaceVariant.
 */
val MoreOptionsIconLambda: @Composable () -> Unit = { Icon(Icons.Default.MoreVert, "Options", Modifier.size(20.dp), MaterialTheme.colorScheme.onSurfaceVariant) }
