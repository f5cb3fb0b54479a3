/*
 * Renders QuickStatsContent directly when variant is 0; any other variant wraps that same
 * variant-0 rendering inside GlanceTheme.
 */
package app.glance

import androidx.compose.runtime.Composable
import androidx.glance.GlanceTheme

class QuickStatsLambda(
    private val content: QuickStats,
    private val variant: Int
) {

    @Composable
    fun invoke() {
        when (variant) {
            0 -> QuickStatsContent(content)
            else -> GlanceTheme {
                QuickStatsLambda(content, 0).invoke()
            }
        }
    }
}
