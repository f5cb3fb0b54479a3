/*
 * Holds three composable lambdas that each draw a single Text: a bold plus sign, an emoji glyph
 * and an empty-state label. RecentLinksRowLambda passes the first two as Box content.
 */
package app.glance

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceTheme
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

object RecentLinksLambda {

    /**
     * The colour is read from GlanceTheme when the lambda runs, so it follows whatever theme
     * encloses the call site.
     */
    val plusLambda: @Composable () -> Unit = {
        Text(
            text = "+",
            style = TextStyle(
                color = GlanceTheme.colors.primary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
        )
    }

    val emojiLambda: @Composable () -> Unit = {
        Text(
            text = "🔀",
            style = TextStyle(
                fontSize = 16.sp
            )
        )
    }

    val emptyLambda: @Composable () -> Unit = {
        Text(
            text = "Aucun lien",
            style = TextStyle(
                color = GlanceTheme.colors.onSurfaceVariant,
                fontSize = 14.sp
            )
        )
    }
}
