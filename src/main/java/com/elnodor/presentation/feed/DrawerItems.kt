package com.elnodor.presentation.feed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DrawerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One clickable entry of the feed drawer: an icon and a label (see DrawerNavigationItemContent).
 */
@Composable
fun DrawerNavigationItem(icon: ImageVector, label: String, onClick: () -> Unit) {
    Box(
        Modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.medium)
            .clickable(onClick = onClick)
    ) {
        DrawerNavigationItemContent(icon, label)()
    }
}

/**
 * A regular collection in the drawer: its icon (an emoji string) and its name, highlighted while
 * the feed is filtered on it.
 */
@Composable
fun DrawerCollectionItem(icon: String, name: String, isSelected: Boolean, onClick: () -> Unit) {
    Box(
        Modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.medium)
            .clickable(onClick = onClick)
    ) {
        DrawerCollectionItemContent(icon, name, isSelected)()
    }
}

/**
 * A smart collection (a saved query) in the drawer, highlighted while its query is the search.
 */
@Composable
fun DrawerSmartCollectionItem(name: String, isSelected: Boolean, onClick: () -> Unit) {
    Box(
        Modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.medium)
            .clickable(onClick = onClick)
    ) {
        SmartCollectionItemContent(isSelected, name)()
    }
}

/**
 * A tag chip of the drawer; a selected tag gets the tertiary container colour.
 */
@Composable
fun DrawerTagChip(tagName: String, isSelected: Boolean, onClick: () -> Unit) {
    Surface(
        onClick = onClick,
        shape = RoundedCornerShape(16.dp),
        color = if (isSelected) MaterialTheme.colorScheme.tertiaryContainer
        else MaterialTheme.colorScheme.surfaceVariant
    ) {
        DrawerTagChipContent(tagName, isSelected)()
    }
}

/**
 * Click action of a navigation entry of the drawer: starts closing the drawer, then runs the
 * entry's action. [index] only tells the entries apart.
 */
class DrawerNavigationAction(
    private val scope: CoroutineScope,
    private val action: () -> Unit,
    private val drawerState: DrawerState,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        scope.launch { drawerState.close() }
        action()
    }
}
