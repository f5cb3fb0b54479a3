/*
 * Supplies a folder icon as a composable slot; its null content description marks it as
 * decorative, so screen readers skip it.
 */
package com.elnodor.presentation.todo

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val FolderIconLambda: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Folder, contentDescription = null)
}
