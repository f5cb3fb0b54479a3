package app.ui.premium

import androidx.compose.ui.graphics.vector.ImageVector

data class MarkdownTool(
    val icon: ImageVector,
    val label: String,
    val prefix: String,
    val suffix: String = "",
    val isBlock: Boolean = false,
    val toolType: EditCommandKind = if (isBlock) EditCommandKind.BLOCK else EditCommandKind.INSERT,
    val specialAction: String? = null
)
