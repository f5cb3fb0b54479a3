/*
 * Places the rows measured by FlowRowMeasurePolicy. Rows go top to bottom from y 0, and each row's
 * children go left to right from a start offset set by the arrangement. The gaps use the same
 * spacing as measurement.
 */
package com.elnodor.presentation.collections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import kotlin.jvm.internal.Lambda

/** Places the measured rows top to bottom, offsetting each row by the horizontal arrangement. */
class FlowRowPlacement(
    val rowPlaceables: ArrayList<List<Placeable>>,
    val horizontalArrangement: Arrangement.Horizontal,
    val constraints: Constraints,
    val rowWidths: ArrayList<Int>,
    val rowHeights: ArrayList<Int>,
    val verticalSpacing: Int,
    val horizontalSpacing: Int
) : Lambda<Unit>(1), Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        var currentY = 0
        // Center and End shift a row by the space left beside it. With maxWidth 300 and a row
        // width of 200, Center starts at 50 and End at 100. Any other arrangement starts at 0.
        rowPlaceables.forEachIndexed { rowIndex, row ->
            var currentX = when (horizontalArrangement) {
                Arrangement.Center -> (constraints.maxWidth - rowWidths[rowIndex]) / 0x2
                Arrangement.End -> constraints.maxWidth - rowWidths[rowIndex]
                else -> 0
            }

            for (placeable in row) {
                with(scope) { placeable.placeRelative(currentX, currentY) }
                currentX += placeable.width + horizontalSpacing
            }

            currentY += rowHeights[rowIndex] + verticalSpacing
        }
    }
}
