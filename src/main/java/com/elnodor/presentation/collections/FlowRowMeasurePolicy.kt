/*
 * Wraps children into rows for a flow layout. measure adds each child to the current row while the
 * row still fits the maximum width, and records each row's placeables, width and height in three
 * parallel lists that share one index per row. It then passes these lists and the spacing to
 * FlowRowPlacement, which positions the children during placement.
 */
package com.elnodor.presentation.collections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

/** Measure policy that wraps children into rows with 8 dp spacing between items and rows. */
class FlowRowMeasurePolicy(
    val horizontalArrangement: Arrangement.Horizontal
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val horizontalSpacing = 8.dp.roundToPx()
        val verticalSpacing = 8.dp.roundToPx()

        val rowPlaceables = ArrayList<List<Placeable>>()
        val rowWidths = ArrayList<Int>()
        val rowHeights = ArrayList<Int>()

        var currentRow = ArrayList<Placeable>()
        var currentRowWidth = 0
        var currentRowHeight = 0

        val maxWidth = constraints.maxWidth

        for (measurable in measurables) {
            // Each child gets the parent's constraints without a minimum width, so a single child
            // may still take a whole row.
            val placeable = measurable.measure(constraints.copy(minWidth = 0))

            val nextWidth = currentRowWidth + horizontalSpacing + placeable.width
            // The isNotEmpty check keeps the first child of a row even when it is wider than
            // maxWidth. For example, with maxWidth 300, 8 px spacing and widths 120, 120 and 100,
            // the first row is 120 + 8 + 120 = 248. Because 248 + 8 + 100 = 356 exceeds 300, the
            // third child starts a second row of width 100.
            if (currentRow.isNotEmpty() && nextWidth > maxWidth) {
                rowPlaceables.add(currentRow)
                rowWidths.add(currentRowWidth)
                rowHeights.add(currentRowHeight)

                currentRow = ArrayList()
                currentRowWidth = 0
                currentRowHeight = 0
            }

            currentRow.add(placeable)
            if (currentRow.size == 1) {
                currentRowWidth += placeable.width
            } else {
                currentRowWidth += horizontalSpacing + placeable.width
            }

            currentRowHeight = maxOf(currentRowHeight, placeable.height)
        }

        if (currentRow.isNotEmpty()) {
            rowPlaceables.add(currentRow)
            rowWidths.add(currentRowWidth)
            rowHeights.add(currentRowHeight)
        }

        // Spacing goes only between rows. Row heights 40 and 30 give 40 + 30 + 8 = 78, and no rows
        // give 0.
        val totalHeight = rowHeights.sum() + (maxOf(rowHeights.size - 1, 0) * verticalSpacing)

        // The layout always takes the full maxWidth, not the width of the widest row.
        return layout(
            maxWidth, totalHeight,
            placementBlock = FlowRowPlacement(
                rowPlaceables, horizontalArrangement, constraints,
                rowWidths, rowHeights, verticalSpacing, horizontalSpacing
            )
        )
    }
}
