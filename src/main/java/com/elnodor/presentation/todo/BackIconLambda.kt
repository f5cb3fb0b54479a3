package com.elnodor.presentation.todo

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * "Retour" is the icon's content description, read by screen readers.
 */
internal object BackIconLambda {
    @Composable
    operator fun invoke() { Icon(Icons.Default.ArrowBack, "Retour") }
}
