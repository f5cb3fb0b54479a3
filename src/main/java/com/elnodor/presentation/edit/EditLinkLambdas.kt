package com.elnodor.presentation.edit

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shared contents of the edit screen.
 */
object EditLinkLambdas {
    /** The preview toggle's icon, shown selected. */
    @JvmField
    val preview: @Composable () -> Unit = { PreviewIconContent(remember { mutableStateOf(true) })() }

    /** The empty space after the form's last control. */
    @JvmField
    val footer: @Composable () -> Unit = { Spacer(Modifier.height(80.dp)) }
}
