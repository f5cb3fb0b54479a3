/*
 * Draws the analyze button's label inside a row, and puts a small spinner and gap in front of it
 * while the brain-dump state reports that analysis is running.
 */
package com.elnodor.presentation.todo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elnodor.R
import androidx.compose.ui.res.stringResource as stringResourceCompat

class AnalyzeButtonContent(val state: BrainDumpState) {

    @Composable
    fun RowScope.Content() {
        // The 18 dp spinner and 8 dp spacer appear only while analyzing, so the label moves right
        // during analysis.
        if (state.isAnalyzing) {
            CircularProgressIndicator(
                modifier = Modifier.size(18.dp),
                strokeWidth = 2.dp
            )
            Spacer(Modifier.width(8.dp))
        }
        Text(stringResourceCompat(R.string.todo_analyze))
    }
}
