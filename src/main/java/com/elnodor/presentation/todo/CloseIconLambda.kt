package com.elnodor.presentation.todo

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

class CloseIconLambda {
    @Composable
    operator fun invoke() {
        // The description "Fermer" is fixed text read by accessibility services.
        Icon(Icons.Default.Close, "Fermer")
    }
}
