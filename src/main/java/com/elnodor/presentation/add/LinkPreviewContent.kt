/*
 * Renders a link preview below 12 dp of top padding: an optional row with a type icon and label,
 * then an optional cropped image loaded by Coil. Each part reads a State value, so it is skipped
 * while its value is null and redrawn when the value changes. The function is an extension on
 * AnimatedVisibilityScope, so it can only be called where that scope is the receiver.
 */
package com.elnodor.presentation.add

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Article
import androidx.compose.material.icons.filled.Code
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Headphones
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.Newspaper
import androidx.compose.material.icons.filled.PictureAsPdf
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material.icons.filled.Radio
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.filled.Web
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

@Composable
fun AnimatedVisibilityScope.LinkPreviewContent(
    previewTypeLabel: State<String?>,
    previewImageUrl: State<String?>
) {
    Column(Modifier.padding(top = 12.dp)) {
        // A null label skips the whole row, including the icon and the spacer.
        previewTypeLabel.value?.let { label ->
            Row(Modifier.padding(bottom = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                // Matching is exact and case-sensitive: "ARTICLE" gets the article icon, but
                // "article" or any unlisted label falls back to the generic web icon. In every
                // case the label text is still shown exactly as given.
                val icon = when (label) {
                    "ARTICLE" -> Icons.Default.Article
                    "VIDEO" -> Icons.Default.PlayCircle
                    "REPOSITORY" -> Icons.Default.Code
                    "MUSIC" -> Icons.Default.MusicNote
                    "RADIO" -> Icons.Default.Radio
                    "PDF" -> Icons.Default.PictureAsPdf
                    "SHOPPING" -> Icons.Default.ShoppingCart
                    "SOCIAL" -> Icons.Default.Share
                    "NEWS" -> Icons.Default.Newspaper
                    "PODCAST" -> Icons.Default.Headphones
                    "DOCUMENT" -> Icons.Default.Description
                    "NEWSLETTER" -> Icons.Default.Email
                    else -> Icons.Default.Web
                }
                // The icon has no content description; the label text beside it carries the type.
                Icon(
                    icon,
                    null,
                    Modifier.size(16.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    text = label,
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
        // A null URL draws nothing. Otherwise the image spans the full width at 100 dp tall with 8
        // dp rounded corners, and Crop scales it to fill that box, trimming whatever overflows.
        previewImageUrl.value?.let { imgUrl ->
            AsyncImage(
                model = imgUrl,
                contentDescription = "Aperçu",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp)
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop
            )
        }
    }
}
