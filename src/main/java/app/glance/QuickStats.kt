package app.glance

/**
 * Figures shown by the quick-stats widget: [count] links in all, [period] of them added this
 * week, and [minutes] of estimated reading time.
 */
data class QuickStats(
    val count: Int,
    val period: Int,
    val minutes: Int,
)
