/*
 * Draws the save button's content in a row: a check icon and the localized save text, with a small
 * spinner in front while the brain-dump state reports saving.
 */
package com.elnodor.presentation.todo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elnodor.R
import androidx.compose.ui.res.stringResource as stringResourceCompat

class SaveButtonContent2(val state: BrainDumpState) {

    @Composable
    fun RowScope.Content() {
        // The 16 dp spinner and 8 dp gap show only while saving, so the icon and text move right
        // during a save.
        if (state.isSaving) {
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                strokeWidth = 2.dp
            )
            Spacer(Modifier.width(8.dp))
        }
        // A null content description marks the icon as decorative; the text that follows carries
        // the meaning.
        Icon(Icons.Default.Check, contentDescription = null)
        Spacer(Modifier.width(6.dp))
        Text(stringResourceCompat(R.string.todo_save))
    }
}
