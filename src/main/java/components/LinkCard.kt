/*
 * Draws a Material card that can handle taps and long presses, and layers a cropped image under
 * the caller's content when a drawable is given.
 */
package components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

/**
 * The feed's link card, named by the first commit's rows (tap and long press through
 * combinedClickable, containerColor through CardDefaults.cardColors), holding whatever content the
 * caller draws. A backgroundRes drawable (a "notebg-" tag's note_bg_* image) fills the card behind
 * the content. With no onClick the card adds no click handling of its own.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LinkCard(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    onLongClick: (() -> Unit)? = null,
    containerColor: Color = MaterialTheme.colorScheme.surface,
    backgroundRes: Int? = null,
    content: @Composable () -> Unit,
) {
    // A long press is wired only together with a tap: an onLongClick without an onClick is
    // dropped, because combinedClickable needs an onClick.
    val clickModifier = if (onClick != null) {
        modifier.combinedClickable(onLongClick = onLongClick, onClick = onClick)
    } else {
        modifier
    }
    Card(
        modifier = clickModifier,
        colors = CardDefaults.cardColors(containerColor = containerColor)
    ) {
        // The Box stacks its children in order, so the image, drawn first, sits behind the
        // content.
        Box {
            if (backgroundRes != null) {
                // matchParentSize sizes the image to the Box after the content is measured, so the
                // image never makes the card larger; Crop fills that area without distortion.
                Image(
                    painter = painterResource(backgroundRes),
                    contentDescription = null,
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.Crop
                )
            }
            content()
        }
    }
}
