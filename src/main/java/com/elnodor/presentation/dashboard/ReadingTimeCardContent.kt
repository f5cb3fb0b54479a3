/*
 * Adapts ReadingTimeCard to a no-argument composable lambda by capturing the total and average
 * minutes as fixed Ints.
 */
package com.elnodor.presentation.dashboard

import androidx.compose.runtime.Composable

class ReadingTimeCardContent(
    private val readingTotal: Int,
    private val averageReadingTime: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ReadingTimeCard(
            readingTimeMinutes = readingTotal,
            avgReadingTimeMinutes = averageReadingTime
        )
    }
}
