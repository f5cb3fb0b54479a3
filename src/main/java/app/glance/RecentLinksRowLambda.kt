/*
 * Fills a Glance Row with a header: a title, then two 28dp tappable boxes separated by a 4dp
 * spacer. Both boxes open MainActivity and draw their glyphs from RecentLinksLambda.
 */
package app.glance

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.RowScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import com.elnodor.MainActivity

object RecentLinksRowLambda {

    @Composable
    fun RowScope.invoke() {
        // defaultWeight makes the title absorb the leftover row width, which pushes both boxes to
        // the trailing edge.
        Text(
            text = "🔖 ElnoDor — Récents",
            modifier = GlanceModifier.defaultWeight(),
            style = TextStyle(
                color = GlanceTheme.colors.onSurface,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        )

        Box(
            modifier = GlanceModifier
                .size(28.dp)
                .clickable(actionStartActivity<MainActivity>()),
            contentAlignment = Alignment.Center,
            content = RecentLinksLambda.plusLambda
        )

        // The gap keeps the two 28dp touch targets from sitting edge to edge.
        Spacer(modifier = GlanceModifier.width(4.dp))

        // This box has the same click action as the plus box, so tapping either one launches
        // MainActivity.
        Box(
            modifier = GlanceModifier
                .size(28.dp)
                .clickable(actionStartActivity<MainActivity>()),
            contentAlignment = Alignment.Center,
            content = RecentLinksLambda.emojiLambda
        )
    }
}
