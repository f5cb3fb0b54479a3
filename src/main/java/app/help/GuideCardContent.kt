/*
 * Draws the guide card's header row for use inside a Column. The row holds a 48 dp tinted badge
 * with a book icon, a 16 dp gap, then a column with the title over the subtitle. Every colour,
 * shape and text style comes from MaterialTheme, so the header follows the active colour scheme
 * without any local values.
 */
package app.help

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MenuBook
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Header shown inside the guide card: icon badge next to the title and subtitle.
val GuideCardContent: @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The badge fills with the primary colour at 20% alpha, drawn in the theme's medium shape,
        // so the full-primary icon stands out against it. Alignment.Center places the 28 dp icon
        // in the 48 dp box, leaving (48 − 28) / 2 = 10 dp on each side.
        Box(
            modifier = Modifier
                .size(48.dp)
                .background(
                    color = MaterialTheme.colorScheme.primary.copy(alpha = 0.2f),
                    shape = MaterialTheme.shapes.medium
                ),
            contentAlignment = Alignment.Center
        ) {
            // contentDescription is null, so accessibility services treat the icon as decorative
            // and rely on the adjacent title text.
            Icon(
                imageVector = Icons.Filled.MenuBook,
                contentDescription = null,
                modifier = Modifier.size(28.dp),
                tint = MaterialTheme.colorScheme.primary
            )
        }

        Spacer(Modifier.width(16.dp))

        Column(modifier = Modifier) {
            Text(
                text = "Guide Complet",
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.onBackground
            )
            // The subtitle uses onSurfaceVariant and bodyMedium, which ranks it below the bold
            // titleLarge heading drawn in onBackground.
            Text(
                text = "Tout ce qu'il faut savoir pour maîtriser ElnoDor",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}
