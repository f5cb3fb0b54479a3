/*
 * Builds the brain-dump panel header: a full-width row with the localized title at the start and a
 * close button at the end. The button's click runs the callback given at construction.
 */
package com.elnodor.presentation.todo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.elnodor.R
import androidx.compose.ui.res.stringResource as stringResourceCompat

class BrainDumpHeaderLambda(val onClick: Function0<Unit>) {

    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text("✨ " + stringResourceCompat(R.string.todo_add_brain_dump))
            // A new CloseIconLambda is created and called on each composition of the button
            // content; it holds no state, so this only draws the icon.
            IconButton(onClick = onClick, content = { CloseIconLambda()() })
        }
    }
}
