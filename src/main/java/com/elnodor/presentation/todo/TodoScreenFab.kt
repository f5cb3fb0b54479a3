package com.elnodor.presentation.todo

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class TodoScreenFab(
    private val isExpanded: MutableState<Boolean>,
    private val isDialogOpen: MutableState<Boolean>,
    private val viewModel: TodoViewModel,
) {
    @Composable
    operator fun invoke() {
        // End alignment lines the expanded items up with the button's trailing edge, with 12 dp
        // between children.
        Column(
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Offsets of it / 2 make the content enter from, and leave toward, half its own height
            // below its resting place while it fades.
            AnimatedVisibility(
                visible = isExpanded.value,
                enter = fadeIn() +
                    slideInVertically(initialOffsetY = { it / 2 }),
                exit = fadeOut() +
                    slideOutVertically(targetOffsetY = { it / 2 }),
                content = { TodoScreenFabContent(isExpanded, isDialogOpen, viewModel) }
            )
            // Container and content colours switch as a pair: error with onError while expanded,
            // and primary with onPrimary otherwise.
            val fabContainerColor =
                if (isExpanded.value) {
                    MaterialTheme.colorScheme.error
                } else {
                    MaterialTheme.colorScheme.primary
                }
            val fabContentColor =
                if (isExpanded.value) {
                    MaterialTheme.colorScheme.onError
                } else {
                    MaterialTheme.colorScheme.onPrimary
                }
            // isExpanded is cast to MutableState<Any?> to fit the state type that
            // ToggleStateAction accepts.
            FloatingActionButton(
                onClick = ToggleStateAction(isExpanded as MutableState<Any?>, 23),
                modifier = Modifier.size(64.dp),
                containerColor = fabContainerColor,
                contentColor = fabContentColor,
                content = { ToggleIconContent(isExpanded) }
            )
        }
    }
}
