/*
 * Draws the colored strip and icon shown behind a row while it is swiped. The icon and its side
 * follow the swipe direction, and the animated color follows the state's target value.
 */
package com.elnodor.presentation.deadlinks

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.SwipeToDismissBoxValue as DismissDirection
import androidx.compose.material3.SwipeToDismissBoxState as DismissState
import androidx.compose.material3.SwipeToDismissBoxValue as DismissValue
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Contenu d'arrière-plan pour afficher l'action de swipe (supprimer ou vérifier). */
@Composable
fun RowScope.SwipeBackgroundContent(
    dismissState: DismissState
) {
    // With no swipe under way nothing is drawn, so the Settled branches below only make the when
    // expressions exhaustive.
    val direction = dismissState.dismissDirection.takeIf { it != DismissDirection.Settled } ?: return
    // Because the color follows targetValue rather than direction, the strip stays transparent
    // until the target leaves Settled, even though the icon already shows. It then fades to green
    // for verify or red for delete.
    val color by animateColorAsState(
        when (dismissState.targetValue) {
            DismissValue.Settled -> Color.Transparent
            DismissValue.StartToEnd -> Color(0xFF10B981) // Vert pour vérifier
            DismissValue.EndToStart -> Color.Red // Rouge pour supprimer
        }
    )
    // A start-to-end swipe puts the refresh icon at the start edge, and an end-to-start swipe puts
    // the delete icon at the end edge.
    val alignment = when (direction) {
        DismissDirection.StartToEnd -> Alignment.CenterStart
        DismissDirection.EndToStart, DismissDirection.Settled -> Alignment.CenterEnd
    }
    val icon = when (direction) {
        DismissDirection.StartToEnd -> Icons.Default.Refresh
        DismissDirection.EndToStart, DismissDirection.Settled -> Icons.Default.Delete
    }
    // The box fills the row behind its content, and the 20 dp padding keeps the white icon off the
    // edge.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color)
            .padding(horizontal = 20.dp),
        contentAlignment = alignment
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            tint = Color.White
        )
    }
}
