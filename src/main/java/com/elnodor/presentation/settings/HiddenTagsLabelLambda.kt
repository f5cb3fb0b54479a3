/*
 * Keeps the bold title in a static field, so Java and Kotlin callers share one lambda.
 */
package com.elnodor.presentation.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/** Title of the hidden tags dialog, for ApiKeyFieldLambdas. */
object HiddenTagsLabelLambda {
    @JvmField
    val instance: @Composable () -> Unit = { Text("Tags masqués", fontWeight = FontWeight.Bold) }
}
