/*
 * Groups composables of the collections screen in one object, so slot lambdas are created once and
 * reused. EmptyCollectionsView is a centred column whose only action calls onCreateClick. FlowRow
 * wraps Compose's Layout with FlowRowMeasurePolicy, which measures the children and wraps them
 * into rows.
 */
package com.elnodor.presentation.collections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.dp

/**
 * Composables of the collections screen that other code reaches through this holder: the empty
 * view, the flow row of tag chips, and the FAB and cancel-button contents.
 */
object CollectionsComposables {

    /** Content of the "new collection" floating action button. */
    val fabContent: @Composable () -> Unit = { Icon(Icons.Default.Add, "Nouvelle collection") }

    /** Label of the collection dialogs' cancel button. */
    val textButtonContent: @Composable () -> Unit = { Text("Annuler") }

    /** Shown when there is no collection yet, with a button that opens the create dialog. */
    @Composable
    fun EmptyCollectionsView(onCreateClick: () -> Unit) {
        Column(
            modifier = Modifier.fillMaxSize().padding(32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // contentDescription null marks the folder as decorative, so screen readers skip it.
            Icon(
                Icons.Default.Folder,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
            // 16 dp of padding above and below separates the text from both the icon and the
            // button.
            Text(
                "Aucune collection",
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.onBackground,
                modifier = Modifier.padding(top = 16.dp, bottom = 16.dp)
            )
            Button(onClick = onCreateClick) {
                // A CreateButtonContent is built and invoked inline inside the Button's content on
                // every composition.
                CreateButtonContent().apply { invoke() }
            }
        }
    }

    /** Lays its children out in rows that wrap, 8 dp apart (FlowRowMeasurePolicy). */
    @Composable
    fun FlowRow(
        modifier: Modifier,
        horizontalArrangement: Arrangement.Horizontal,
        verticalArrangement: Arrangement.Vertical,
        content: @Composable () -> Unit
    ) {
        // modifier applies to the whole Layout. Where each child is placed, and where a row wraps,
        // is decided by the policy built with horizontalArrangement.
        Layout(content = content, modifier = modifier, measurePolicy = FlowRowMeasurePolicy(horizontalArrangement))
    }
}
