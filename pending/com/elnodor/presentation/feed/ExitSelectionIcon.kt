package com.elnodor.presentation.feed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme

/**
 * Has no state, so one shared object serves every use. Both arguments are ignored.
 */
object ExitSelectionIcon : (Any?, Any?) -> Any? {
    override fun invoke(top: Any?, bottom: Any?): Any? {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Exit selection",
            tint = MaterialTheme.colorScheme.primary
        )
        return Unit
    }
}
