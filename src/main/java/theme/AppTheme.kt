/*
 * Lists the selectable palettes; only the ordinal and the name carry meaning in code. A renamed
 * constant no longer matches the name ThemePreferences stored, which then falls back to OCEAN. A
 * new entry needs its own dark and light scheme at the same ordinal.
 */
package theme

/**
 * The fifteen colour palettes the user can pick in Settings > Apparence. The ordinal selects the
 * scheme pair in darkSchemeFor and lightSchemeFor (ordinal 0 is DarkScheme1/LightScheme1), so the
 * entries must stay in this order. The name is persisted by ThemePreferences and shown as the card
 * title; label is the short French description shown under it.
 */
enum class AppTheme(val label: String) {
    /**
     * First entry, so ordinal 0 and the default palette.
     */
    OCEAN("Turquoise sur bleu nuit"),
    GITHUB("Bleu GitHub, vert et mauve"),
    LINEAR("Indigo sobre sur ardoise"),
    SPOTIFY("Vert vif sur noir"),
    NOTION("Bleu doux sur gris neutre"),
    DISCORD("Blurple sur gris"),
    DRACULA("Violet, rose et vert"),
    ONE_DARK("Bleu ciel sur gris bleuté"),
    TOKYO_NIGHT("Bleu pervenche sur nuit"),
    NORD("Bleus polaires sur gris arctique"),
    NIGHT_OWL("Menthe sur bleu profond"),
    MATERIAL("Violet et sarcelle Material"),
    CYBERPUNK("Néon cyan et magenta"),
    ROYAL("Or et argent sur bleu marine"),
    FOREST("Vert feuille sur brun terre"),
}
