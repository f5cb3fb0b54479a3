/*
 * Draws one feed link in three layouts (a compact row, a grid card and a list card), plus a
 * full-screen details overlay, and holds the helpers they share. The compact, grid and list items
 * each keep a local showDeleteDialog flag: the delete icon only opens DeleteConfirmationDialog,
 * and onDelete runs only after the user confirms. A tap on an item runs the caller's onClick and
 * then the URL handler. In selection mode a checkbox appears and the action icons are hidden. Grid
 * and list cards turn a notebg- tag into a drawable background, and compact and grid items add a
 * play button when isMediaLink holds, plus the FeedLinkButtons row.
 */
package com.elnodor.presentation.feed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BrokenImage
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.HelpOutline
import androidx.compose.material.icons.filled.PushPin
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.TaskAlt
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.elnodor.domain.model.HealthStatus
import com.elnodor.domain.model.ShaarliLink
import components.LinkCard
import com.elnodor.presentation.feed.SetSelectedLinkAction as LinkEditCallback
import com.elnodor.presentation.feed.DeleteLinkAction as LongPressCallback
import media.MediaUrlMatcher
import app.tasks.ViewModelFunctionReference as ThumbnailLoader
import video.VideoUrls
import java.util.Locale

/**
 * Entries are lowercase, and isMediaLink lowercases with Locale.ROOT before comparing, so a tag
 * "Podcast" matches. A tag must equal an entry exactly, so "podcasts" does not match.
 */
private val mediaTags = setOf("podcast", "radio", "music", "audio")

/**
 * Lays out a single-line row with the title and the action icons, then a second row of
 * FeedLinkButtons. The nullable callbacks default to null, and each null one leaves its button
 * out.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CompactViewItem(
    link: ShaarliLink,
    urlClickHandler: UrlClickHandler,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    isSelectionMode: Boolean,
    isSelected: Boolean,
    onEdit: LinkEditCallback,
    onShare: (ShaarliLink) -> Unit,
    onDelete: LongPressCallback,
    onCopyUrl: (ShaarliLink) -> Unit,
    isPinned: Boolean,
    onTogglePin: (ShaarliLink) -> Unit,
    onPlay: ((ShaarliLink) -> Unit)? = null,
    onRead: ((ShaarliLink) -> Unit)? = null,
    onOpenLink: ((ShaarliLink) -> Unit)? = null,
    onRemind: ((ShaarliLink) -> Unit)? = null
) {
    val haptic = LocalHapticFeedback.current
    // The flag is remembered per item, so each item controls its own dialog, and the flag goes
    // back to false when the item leaves composition.
    var showDeleteDialog by remember { mutableStateOf(false) }

    if (showDeleteDialog) {
        // The dialog is composed ahead of the Surface whenever the flag is set. On confirm the
        // steps run in order: haptic feedback, then onDelete, then the flag is cleared so the
        // dialog closes.
        DeleteConfirmationDialog(
            linkTitle = link.displayTitle,
            onConfirm = {
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                onDelete()
                showDeleteDialog = false
            },
            onDismiss = { showDeleteDialog = false }
        )
    }

    // A tap calls onClick first and then urlClickHandler with the link, and this holds in
    // selection mode too. A long press calls only onLongClick.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .combinedClickable(
                onLongClick = onLongClick,
                onClick = {
                    onClick()
                    urlClickHandler(link)
                }
            ),
        color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.7f)
    ) {
        // Stacks the title and action row above the FeedLinkButtons row.
        Column {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (isSelectionMode) {
                // The new checked value is ignored and onClick runs instead, so the checkbox and a
                // tap on the row share the same toggle path. The box shows only what isSelected
                // says.
                Checkbox(checked = isSelected, onCheckedChange = { onClick() })
            }
            // weight(1f) gives the title whatever width the checkbox and icons leave over, so a
            // long title is cut to one line with an ellipsis and does not push the icons out.
            Text(
                text = link.displayTitle,
                modifier = Modifier.weight(1f),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // In selection mode every action icon is left out, and only the checkbox and the title
            // remain.
            if (!isSelectionMode) {
                // The play button needs two things: the link must pass isMediaLink and the caller
                // must have supplied onPlay.
                if (link.isMediaLink() && onPlay != null) {
                    IconButton(onClick = { onPlay(link) }, content = { PlayAudioIcon2() })
                }
                // The pin icon is always shown, and its tint carries the state: primary when
                // pinned, outline otherwise.
                IconButton(onClick = { onTogglePin(link) }) {
                    Icon(
                        imageVector = Icons.Filled.PushPin,
                        contentDescription = null,
                        tint = if (isPinned) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline
                    )
                }
                // onEdit is called with no argument, so the link is not passed along here, unlike
                // share and copy.
                IconButton(onClick = { onEdit() }) {
                    Icon(imageVector = Icons.Filled.Edit, contentDescription = null)
                }
                IconButton(onClick = { onShare(link) }) {
                    Icon(imageVector = Icons.Filled.Share, contentDescription = null)
                }
                IconButton(onClick = { onCopyUrl(link) }) {
                    Icon(imageVector = Icons.Filled.ContentCopy, contentDescription = null)
                }
                // The delete icon deletes nothing on its own. It gives haptic feedback and raises
                // the confirmation dialog.
                IconButton(onClick = {
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    showDeleteDialog = true
                }) {
                    Icon(imageVector = Icons.Filled.Delete, contentDescription = null)
                }
            }
        }
        // Read, open and remind buttons are also hidden in selection mode.
        if (!isSelectionMode) {
            Row(modifier = Modifier.padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                // Uses a 4.dp side padding against the 12.dp of the row above, which offsets the
                // TextButtons' own inner padding.
                FeedLinkButtons(link, onRead, onOpenLink, onRemind)
            }
        }
        }
    }
}

/**
 * Asks for confirmation before deleting a link, with French labels, and quotes the link title
 * inside « ». The dialog colours are read from the current theme before AlertDialog is built.
 */
@Composable
fun DeleteConfirmationDialog(linkTitle: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    val containerColor = MaterialTheme.colorScheme.surfaceVariant
    val titleColor = MaterialTheme.colorScheme.onBackground
    val textColor = MaterialTheme.colorScheme.onSurfaceVariant
    // A back press or a tap outside the dialog goes to onDismissRequest, the same as Annuler, so
    // only the Supprimer button reaches onConfirm.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) { Text("Supprimer") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Annuler") }
        },
        title = { Text("Supprimer le lien") },
        text = { Text("Voulez-vous vraiment supprimer « $linkTitle » ?") },
        containerColor = containerColor,
        titleContentColor = titleColor,
        textContentColor = textColor
    )
}

/**
 * Lays out a card with a title of up to three lines, a row of action icons and a FlowRow of
 * FeedLinkButtons. The delete flow and the selection rules are the same as in CompactViewItem.
 */
@Composable
fun GridViewItem(
    link: ShaarliLink,
    thumbnailLoader: ThumbnailLoader,
    urlClickHandler: UrlClickHandler,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    isSelectionMode: Boolean,
    isSelected: Boolean,
    onEdit: LinkEditCallback,
    onShare: (ShaarliLink) -> Unit,
    onDelete: LongPressCallback,
    onCopyUrl: (ShaarliLink) -> Unit,
    isPinned: Boolean,
    onTogglePin: (ShaarliLink) -> Unit,
    onPlay: ((ShaarliLink) -> Unit)? = null,
    onRead: ((ShaarliLink) -> Unit)? = null,
    onOpenLink: ((ShaarliLink) -> Unit)? = null,
    onRemind: ((ShaarliLink) -> Unit)? = null
) {
    val haptic = LocalHapticFeedback.current
    var showDeleteDialog by remember { mutableStateOf(false) }

    if (showDeleteDialog) {
        DeleteConfirmationDialog(
            linkTitle = link.displayTitle,
            onConfirm = {
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                onDelete()
                showDeleteDialog = false
            },
            onDismiss = { showDeleteDialog = false }
        )
    }

    // Gives access to the app's resources and package name for the drawable lookup below.
    val context = LocalContext.current
    // A "notebg-<name>" tag selects the drawable "note_bg_<name>" as card background
    val backgroundRes: Int? = remember(link.tags) {
        // Only the first matching tag counts. For example, the tag "NoteBG-Yellow" is lowercased
        // to "notebg-yellow", loses its prefix, and becomes the name "note_bg_yellow".
        link.tags.firstOrNull { it.lowercase(Locale.ROOT).startsWith("notebg-") }?.let { tag ->
            val name = "note_bg_" + tag.lowercase(Locale.ROOT).removePrefix("notebg-")
            // getIdentifier returns 0 when there is no drawable with that name in this package.
            val id = context.resources.getIdentifier(name, "drawable", context.packageName)
            // An unknown name gives null, so an unknown notebg- tag leaves the card without a
            // background image.
            if (id != 0) id else null
        }
    }

    val baseModifier = Modifier.fillMaxWidth()
    // A card with a background image gets a fixed height of 240.dp. Without one, the card wraps
    // its content.
    val cardModifier = if (backgroundRes != null) baseModifier.height(240.dp) else baseModifier
    val containerColor = if (isSelected) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.surface

    // LinkCard takes its arguments by position here: modifier, tap handler, long-press handler,
    // container colour and background resource.
    LinkCard(
        cardModifier,
        {
            // The same order as the compact row: onClick first, then the URL handler.
            onClick()
            urlClickHandler(link)
        },
        onLongClick,
        containerColor,
        backgroundRes
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            // In the grid the checkbox sits on its own line above the title, not beside it.
            if (isSelectionMode) {
                Checkbox(checked = isSelected, onCheckedChange = { onClick() })
            }
            Text(
                text = link.displayTitle,
                style = MaterialTheme.typography.titleSmall,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis
            )
            if (!isSelectionMode) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Uses the same play-button rule as the compact row: a media link plus a
                    // non-null onPlay.
                    if (link.isMediaLink() && onPlay != null) {
                        IconButton(onClick = { onPlay(link) }, content = { PlayAudioIcon2() })
                    }
                    IconButton(onClick = { onTogglePin(link) }) {
                        Icon(
                            imageVector = Icons.Filled.PushPin,
                            contentDescription = null,
                            tint = if (isPinned) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline
                        )
                    }
                    IconButton(onClick = { onEdit() }) {
                        Icon(imageVector = Icons.Filled.Edit, contentDescription = null)
                    }
                    IconButton(onClick = { onShare(link) }) {
                        Icon(imageVector = Icons.Filled.Share, contentDescription = null)
                    }
                    IconButton(onClick = { onCopyUrl(link) }) {
                        Icon(imageVector = Icons.Filled.ContentCopy, contentDescription = null)
                    }
                    IconButton(onClick = {
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        showDeleteDialog = true
                    }) {
                        Icon(imageVector = Icons.Filled.Delete, contentDescription = null)
                    }
                }
                // A two-column card is narrower than the three buttons, so they wrap.
                FlowRow(itemVerticalAlignment = Alignment.CenterVertically) {
                    // FlowRow's scope is a RowScope, which lets the RowScope extension
                    // FeedLinkButtons be called here.
                    FeedLinkButtons(link, onRead, onOpenLink, onRemind)
                }
            }
        }
    }
}

/**
 * Maps a link's health status to an icon whose contentDescription is a French label. NOTE, and any
 * status the when does not list, draw nothing.
 */
@Composable
fun HealthStatusIcon(healthStatus: HealthStatus, modifier: Modifier) {
    when (healthStatus) {
        // Because nothing is composed for NOTE, the caller's modifier takes up no space for that
        // status.
        HealthStatus.NOTE -> {}
        HealthStatus.CONFIG -> Icon(
            imageVector = Icons.Default.Settings,
            contentDescription = "Configuration",
            modifier = modifier,
            tint = Color(0xFF8B8B8B)
        )
        HealthStatus.TODO -> Icon(
            imageVector = Icons.Default.TaskAlt,
            contentDescription = "Tâche",
            modifier = modifier,
            tint = Color(0xFF10B981)
        )
        HealthStatus.UNTESTED -> Icon(
            imageVector = Icons.Default.HelpOutline,
            contentDescription = "Non testé",
            modifier = modifier,
            tint = MaterialTheme.colorScheme.outline
        )
        HealthStatus.OK -> Icon(
            imageVector = Icons.Default.CheckCircle,
            contentDescription = "Lien fonctionnel",
            modifier = modifier,
            tint = Color(0xFF10B981)
        )
        HealthStatus.PENDING -> Icon(
            imageVector = Icons.Default.Warning,
            contentDescription = "En attente de confirmation",
            modifier = modifier,
            tint = Color(0xFFFFA726)
        )
        HealthStatus.DEAD -> Icon(
            imageVector = Icons.Default.BrokenImage,
            contentDescription = "Lien mort",
            modifier = modifier,
            tint = MaterialTheme.colorScheme.error
        )
        else -> {}
    }
}

/**
 * Shows a full-screen overlay with a card holding the title, the URL, the tags and the edit, share
 * and delete actions. A tap on the backdrop or on the close button calls onDismiss.
 */
@Composable
fun LinkDetailsView(
    link: ShaarliLink,
    onDismiss: () -> Unit,
    urlClickHandler: UrlClickHandler,
    onEdit: (ShaarliLink) -> Unit,
    onShare: (ShaarliLink) -> Unit,
    onDelete: (ShaarliLink) -> Unit
) {
    // The translucent black backdrop fills the screen, and its clickable turns any tap outside the
    // card into a dismiss.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(onClick = onDismiss)
            .background(Color.Black.copy(alpha = 0.6f)),
        contentAlignment = Alignment.Center
    ) {
        // The card is held to 90% of the screen height, with 16.dp of margin around it.
        LinkCard(
            // Swallows clicks so that they don't reach the dismissing backdrop
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .fillMaxHeight(0.9f)
                .clickable { }
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = link.displayTitle,
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.titleMedium
                    )
                    IconButton(onClick = onDismiss) {
                        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                    }
                }
                // Only the URL text opens the link through urlClickHandler. It is shown in primary
                // colour and cut to two lines.
                Text(
                    text = link.url,
                    modifier = Modifier.clickable { urlClickHandler(link) },
                    color = MaterialTheme.colorScheme.primary,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
                // Tags are joined with spaces and each gets a # prefix. For example, ["dev",
                // "kotlin"] becomes "#dev #kotlin".
                if (link.tags.isNotEmpty()) {
                    Text(
                        text = link.tags.joinToString(" ") { "#$it" },
                        style = MaterialTheme.typography.labelSmall
                    )
                }
                // Each action gets the link passed in. Delete here calls onDelete at once, with no
                // confirmation dialog, unlike the feed items.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    IconButton(onClick = { onEdit(link) }) {
                        Icon(imageVector = Icons.Filled.Edit, contentDescription = null)
                    }
                    IconButton(onClick = { onShare(link) }) {
                        Icon(imageVector = Icons.Filled.Share, contentDescription = null)
                    }
                    IconButton(onClick = { onDelete(link) }) {
                        Icon(imageVector = Icons.Filled.Delete, contentDescription = null)
                    }
                }
            }
        }
    }
}

/**
 * A list card with the title, a row of clickable tags and the action icons. A tap reports the link
 * to onLinkClick instead of a URL handler. It has no play button and no FeedLinkButtons, and
 * pinning is optional.
 */
@Composable
fun ListViewItem(
    link: ShaarliLink,
    onTagClick: (String) -> Unit,
    onLinkClick: (ShaarliLink) -> Unit,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)? = null,
    isSelectionMode: Boolean = false,
    isSelected: Boolean = false,
    onEdit: () -> Unit,
    onShare: (ShaarliLink) -> Unit,
    onDelete: () -> Unit,
    onCopyUrl: (ShaarliLink) -> Unit,
    isPinned: Boolean = false,
    onTogglePin: ((ShaarliLink) -> Unit)? = null
) {
    val haptic = LocalHapticFeedback.current
    var showDeleteDialog by remember { mutableStateOf(false) }

    if (showDeleteDialog) {
        // The same confirm flow as the other items: haptic feedback, then onDelete, then the
        // dialog closes.
        DeleteConfirmationDialog(
            linkTitle = link.displayTitle,
            onConfirm = {
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                onDelete()
                showDeleteDialog = false
            },
            onDismiss = { showDeleteDialog = false }
        )
    }

    // Resolves the background drawable the same way as GridViewItem.
    val context = LocalContext.current
    // A "notebg-<name>" tag selects the drawable "note_bg_<name>" as card background
    val backgroundRes: Int? = remember(link.tags) {
        link.tags.firstOrNull { it.lowercase(Locale.ROOT).startsWith("notebg-") }?.let { tag ->
            val name = "note_bg_" + tag.lowercase(Locale.ROOT).removePrefix("notebg-")
            val id = context.resources.getIdentifier(name, "drawable", context.packageName)
            if (id != 0) id else null
        }
    }

    val containerColor = if (isSelected) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.surface

    // Unlike the grid card, this card keeps its natural height even when it has a background
    // image. A tap runs onClick and then onLinkClick with the link.
    LinkCard(
        Modifier.fillMaxWidth(),
        {
            onClick()
            onLinkClick(link)
        },
        onLongClick,
        containerColor,
        backgroundRes
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Here the checkbox sits on the same row as the title, which can take up to two
                // lines.
                if (isSelectionMode) {
                    Checkbox(checked = isSelected, onCheckedChange = { onClick() })
                }
                Text(
                    text = link.displayTitle,
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.titleSmall,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
            // Each tag is its own clickable Text and passes the tag as stored, without the # or
            // any lowercasing, to onTagClick. The tags sit in a plain Row, not a FlowRow.
            if (link.tags.isNotEmpty()) {
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    link.tags.forEach { tag ->
                        Text(
                            text = "#$tag",
                            modifier = Modifier.clickable { onTagClick(tag) },
                            style = MaterialTheme.typography.labelSmall,
                            color = MaterialTheme.colorScheme.primary
                        )
                    }
                }
            }
            if (!isSelectionMode) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The pin button is shown only when a toggle callback is supplied, since it
                    // defaults to null.
                    if (onTogglePin != null) {
                        IconButton(onClick = { onTogglePin(link) }) {
                            Icon(
                                imageVector = Icons.Filled.PushPin,
                                contentDescription = null,
                                tint = if (isPinned) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline
                            )
                        }
                    }
                    // onEdit is handed straight to the button and takes no link argument.
                    IconButton(onClick = onEdit) {
                        Icon(imageVector = Icons.Filled.Edit, contentDescription = null)
                    }
                    IconButton(onClick = { onShare(link) }) {
                        Icon(imageVector = Icons.Filled.Share, contentDescription = null)
                    }
                    IconButton(onClick = { onCopyUrl(link) }) {
                        Icon(imageVector = Icons.Filled.ContentCopy, contentDescription = null)
                    }
                    IconButton(onClick = {
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        showDeleteDialog = true
                    }) {
                        Icon(imageVector = Icons.Filled.Delete, contentDescription = null)
                    }
                }
            }
        }
    }
}

/**
 * A link's "Lire" (reader), "Ouvrir" (in-app browser) and reminder buttons, the first commit's
 * feedPreviewLambda, feedTrailingLambda and feedDividerLambda; the caller places them in a Row.
 * Notes, todos and the app's own pages have no web page to read or open. A null callback leaves
 * its button out.
 */
@Composable
internal fun RowScope.FeedLinkButtons(
    link: ShaarliLink,
    onRead: ((ShaarliLink) -> Unit)?,
    onOpenLink: ((ShaarliLink) -> Unit)?,
    onRemind: ((ShaarliLink) -> Unit)?
) {
    val isWebPage = !(link.isNote() || link.isTodo() || link.isElnoDorInternal)
    if (isWebPage && onRead != null) {
        // The label of each button is drawn by a lambda from FeedComposables, which is called with
        // the current composer.
        TextButton(onClick = { onRead(link) }) { FeedComposables.feedPreviewLambda(currentComposer, 0) }
    }
    if (isWebPage && onOpenLink != null) {
        TextButton(onClick = { onOpenLink(link) }) { FeedComposables.feedTrailingLambda(this, currentComposer, 0) }
    }
    if (onRemind != null) {
        IconButton(onClick = { onRemind(link) }) { FeedComposables.feedDividerLambda(currentComposer, 0) }
    }
}

/**
 * A link counts as media in two ways: it has a media tag or content type together with a URL that
 * MediaUrlMatcher accepts, or VideoUrls can extract an id from its URL.
 */
fun ShaarliLink.isMediaLink(): Boolean {
    // contentType may be null, and then only the tags can satisfy the check. For example, a tag
    // "Radio" matches because "radio" is in mediaTags.
    val hasMediaTag = tags.any { it.lowercase(Locale.ROOT) in mediaTags } ||
        contentType?.lowercase(Locale.ROOT) in mediaTags
    val isMediaUrl = MediaUrlMatcher.isMediaUrl(url)
    // A media tag alone is not enough: a link tagged "music" whose URL MediaUrlMatcher rejects
    // falls through to the video check below.
    if (hasMediaTag && isMediaUrl) {
        return true
    }
    // A URL with a video id makes the link media whatever its tags are, so video links get a play
    // button even when they carry no media tag.
    return VideoUrls.extractId(url) != null
}
