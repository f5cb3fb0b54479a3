/*
 * A single object usable wherever a @Composable () -> Unit is expected, drawing one title line.
 */
package com.elnodor.presentation.todo

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.elnodor.R
import androidx.compose.ui.res.stringResource as stringResourceCompat
import app.ui.ComposableClassBridge

/**
 * Bold screen title, prefixed with a check mark.
 */
object TodoScreenTitleLambda : @Composable () -> Unit, ComposableClassBridge.Of0 {

    @Composable
    override fun invoke() {
        // Resolved during composition so the text follows the active resource configuration; the
        // emoji prefix is fixed and not localized.
        val title = "✅ " + stringResourceCompat(R.string.todo_screen_title)
        Text(
            title,
            fontWeight = FontWeight.Bold
        )
    }
}
