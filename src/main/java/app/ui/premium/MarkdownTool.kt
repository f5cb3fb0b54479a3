/*
 * Describes one toolbar tool: unless kind is given explicitly, it is BLOCK when isBlock is true
 * and INSERT otherwise.
 */
package app.ui.premium

import androidx.compose.ui.graphics.vector.ImageVector

data class MarkdownTool(
    val icon: ImageVector,
    val label: String,
    val prefix: String,
    val suffix: String = "",
    val isBlock: Boolean = false,
    val kind: EditCommandKind = if (isBlock) EditCommandKind.BLOCK else EditCommandKind.INSERT,
    val command: String? = null
)
