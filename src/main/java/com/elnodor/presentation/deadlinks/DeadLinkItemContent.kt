/*
 * Renders one dead-link entry as a column: a shared list row built from the link and the handlers
 * passed in, followed by an optional status line chosen from the latest check result. The
 * constructor takes every value and handler up front, and invoke emits the UI, so invoke must run
 * inside a composition. The row's callbacks only forward to the stored handlers, and nothing here
 * keeps state of its own. What the item shows changes only when a new instance is built with new
 * values.
 */
package com.elnodor.presentation.deadlinks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.elnodor.domain.model.ShaarliLink
import com.elnodor.presentation.auth.ActionDispatcher
import com.elnodor.presentation.feed.ListViewItem as listViewItem
import app.config.nav.DispatchLambda
import app.config.nav.DispatchLambda2
import app.repository.LambdaDispatcher
import app.nav.NavActions

class DeadLinkItemContent(
    private val link: ShaarliLink,
    private val callbacks: LinkOpenOrRestoreState,
    private val authState: ActionDispatcher,
    private val linkStatus: LongPressToggleAction,
    private val isOwnLink: Boolean,
    private val isChecking: Boolean,
    private val selectionState: DispatchLambda2,
    private val status: LinkCheckResult?,
    private val navigator: NavActions,
    private val onEdit: DeadLinkActions
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        val modifier = Modifier
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each row event forwards to a stored field whose name differs from the slot it fills.
            // Link clicks pass the URL to callbacks, and pin toggles pass the id to
            // selectionState. Edit passes link.id to navigator, and delete passes the whole link
            // to onEdit. The selection-mode flag comes from isOwnLink and the selected flag from
            // isChecking.
            listViewItem(
                link = link,
                onTagClick = DeadLinkClickAction.INSTANCE,
                onLinkClick = { callbacks(it.url) },
                onClick = authState,
                onLongClick = linkStatus,
                isSelectionMode = isOwnLink,
                isSelected = isChecking,
                onShare = { LambdaDispatcher(link, 6).invoke() },
                onEdit = { navigator(link.id) },
                onDelete = { onEdit(link) },
                onCopyUrl = DeadLinkClickAction.INSTANCE,
                onTogglePin = { selectionState(it.id) }
            )

            // Binding status to a local lets the LinkCheckError branch smart-cast and read
            // message. A null result, or any other result type, matches else and adds nothing
            // under the row.
            when (val current = status) {
                is LoadingApps -> {
                    // No progress value is given, so the bar is indeterminate, and it spans the
                    // column width.
                    LinearProgressIndicator(
                        modifier = modifier.fillMaxWidth()
                    )
                }

                is DetectedTask -> {
                    // The success message is bold and uses a fixed color literal rather than a
                    // theme color, so it does not follow theme changes.
                    Text(
                        text = "Le lien fonctionne ! Statut mis à jour.",
                        modifier = modifier.padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
                        color = Color(0xFF10B981),
                        style = MaterialTheme.typography.bodySmall,
                        fontWeight = FontWeight.Bold
                    )
                }

                is LinkCheckError -> {
                    // The error line is a small close icon, a 4 dp gap, then the result's message
                    // after an "Erreur : " prefix, all in the theme's error color. The icon has no
                    // content description, so screen readers rely on the text.
                    Row(
                        modifier = modifier
                            .padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = MaterialTheme.colorScheme.error
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = "Erreur : ${current.message}",
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.bodySmall,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }

                else -> {}
            }
        }
    }
}
