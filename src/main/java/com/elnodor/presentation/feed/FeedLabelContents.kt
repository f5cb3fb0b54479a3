/*
 * Defines small stateless pieces of feed UI as singleton objects that implement the composable
 * function type. Each can be passed wherever a @Composable () -> Unit slot is expected, and it is
 * created only once. They read only MaterialTheme, so their colours and typography follow the
 * theme in force where they are called.
 */
package com.elnodor.presentation.feed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Alarm
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MenuBook
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.ComposableClassBridge

/** Title of the delete-link confirmation. */
object DeleteLinkLabel : @Composable () -> Unit, ComposableClassBridge.Of0 {
    @Composable
    override fun invoke() {
        Text("Supprimer le lien")
    }
}

/** Content of a link's "read" button: a book icon and the label. */
object ReadButtonContent : @Composable () -> Unit, ComposableClassBridge.Of0 {
    @Composable
    override fun invoke() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // contentDescription is null because the "Lire" text next to it already labels this
            // content for accessibility services.
            Icon(Icons.Default.MenuBook, contentDescription = null, modifier = Modifier.size(18.dp))
            // A fixed 6 dp gap between the 18 dp icon and the label keeps them visually grouped as
            // one button face.
            Spacer(Modifier.width(6.dp))
            Text(text = "Lire", style = MaterialTheme.typography.labelMedium)
        }
    }
}

/** Small alarm icon of a link's button that programs a reading reminder. */
object LinkItemAlarmLambda : @Composable () -> Unit, ComposableClassBridge.Of0 {
    @Composable
    override fun invoke() {
        // Unlike the book icon, this icon carries a description, because no text accompanies it in
        // this content.
        Icon(
            Icons.Default.Alarm,
            contentDescription = "Programmer un rappel",
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colorScheme.tertiary
        )
    }
}

/** Trailing clear icon. */
object TrailingContentLambda : @Composable () -> Unit, ComposableClassBridge.Of0 {
    @Composable
    override fun invoke() {
        // The outline tint keeps the clear icon muted compared with the primary-coloured elements
        // around it.
        Icon(Icons.Default.Close, contentDescription = "Effacer", tint = MaterialTheme.colorScheme.outline)
    }
}
