package theme

import androidx.compose.material3.Typography

/**
 * Typography shared by every AppTheme and ThemeMode: the Material 3 defaults.
 */
val AppTypography = Typography()
