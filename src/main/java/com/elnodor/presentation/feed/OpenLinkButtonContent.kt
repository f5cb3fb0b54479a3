/*
 * Lays out the inside of a button that opens a link: an 18 dp browser icon, a 6 dp gap, then the
 * label "Ouvrir" in labelMedium style. It is a RowScope extension, so it can be called only inside
 * a Row-based content lambda.
 */
package com.elnodor.presentation.feed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.OpenInBrowser
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun RowScope.OpenLinkButtonContent() {
    // The icon has no content description because the text label next to it already names the
    // action.
    Icon(
        imageVector = Icons.Default.OpenInBrowser,
        contentDescription = null,
        modifier = Modifier.size(18.dp)
    )
    Spacer(Modifier.width(6.dp))
    Text(text = "Ouvrir", style = MaterialTheme.typography.labelMedium)
}
