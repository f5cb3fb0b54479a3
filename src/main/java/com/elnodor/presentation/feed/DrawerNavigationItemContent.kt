/*
 * A composable lambda object that draws one drawer row from a captured icon and label. It lets
 * callers pass the row as content without writing an inline lambda.
 */
package com.elnodor.presentation.feed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda
import app.ui.ComposableClassBridge

class DrawerNavigationItemContent(
    private val icon: ImageVector,
    private val label: String,
) : @Composable () -> Unit, ComposableClassBridge.Of0 {

    @Composable
    override fun invoke() {
        // The row fills the available width and has 12dp padding on every side, so the whole width
        // lines up with the drawer edges. Its children are centered vertically.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The content description is null because the label text next to it already names the
            // row. The icon is fixed at 24dp and tinted with the theme's primary color.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.primary,
            )
            // A 16dp fixed gap separates the icon from the label; the label uses onBackground so
            // it reads as body text rather than as an accent.
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = label,
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }
}
