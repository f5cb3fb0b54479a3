/*
 * Draws the reader settings sheet from one ReaderSettings snapshot and stores nothing itself.
 * Every choice leaves through an untyped callback. The chips and sliders read their current values
 * from settings, so the screen changes only when the caller recomposes with a new snapshot after
 * handling a callback.
 */
package com.elnodor.presentation.reader

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import reader.article.ReaderFont
import reader.article.ReaderSettings
import reader.article.ReaderTheme

/**
 * Contenu de la feuille des réglages de lecture : police, taille, interligne et thème. Chaque
 * choix est transmis tel quel au callback correspondant.
 */
class ReaderSettingsSheetContent(
    private val settings: ReaderSettings,
    private val onFontSizeChange: (Any?) -> Any?,
    private val onLineSpacingChange: (Any?) -> Any?,
    private val onFontSelected: (Any?) -> Any?,
    private val onThemeSelected: (Any?) -> Any?,
) {
    /**
     * Called as a function with the sheet's ColumnScope, which goes unused; the content is laid
     * out in its own padded Column.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(Modifier.fillMaxWidth().padding(start = 24.dp, end = 24.dp, bottom = 32.dp)) {
            Text("Police", style = MaterialTheme.typography.titleSmall)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Shows one chip per ReaderFont entry in declaration order. A chip is selected
                // when it equals settings.fontFamily, and its label is the enum name exactly as
                // declared.
                ReaderFont.entries.forEach { font ->
                    FilterChip(
                        selected = settings.fontFamily == font,
                        onClick = { onFontSelected(font) },
                        label = { Text(font.name) }
                    )
                }
            }
            Spacer(Modifier.height(16.dp))
            // toInt truncates toward zero, so a size of 17.9 reads 17.
            Text("Taille du texte : ${settings.fontSize.value.toInt()}", style = MaterialTheme.typography.titleSmall)
            // The slider sends the raw Float, not a TextUnit, to onFontSizeChange. With no steps
            // given, it moves continuously between 12 and 32.
            Slider(value = settings.fontSize.value, onValueChange = { onFontSizeChange(it) }, valueRange = 12f..32f)
            Spacer(Modifier.height(8.dp))
            // "%.1f" formats in the device's default locale, so 1.5 reads 1,5 under a French
            // locale.
            Text("Interligne : ${"%.1f".format(settings.lineHeight)}", style = MaterialTheme.typography.titleSmall)
            // onLineSpacingChange receives the Float multiplier, which stays within 1 to 2.5 while
            // the slider is dragged.
            Slider(value = settings.lineHeight, onValueChange = { onLineSpacingChange(it) }, valueRange = 1f..2.5f)
            Spacer(Modifier.height(8.dp))
            Text("Thème", style = MaterialTheme.typography.titleSmall)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Shows the theme chips in ReaderTheme declaration order, each selected when it
                // equals settings.theme.
                ReaderTheme.entries.forEach { theme ->
                    FilterChip(
                        selected = settings.theme == theme,
                        onClick = { onThemeSelected(theme) },
                        label = {
                            Text(
                                when (theme) {
                                    // The when is used as a value with no else, so a new
                                    // ReaderTheme entry fails to compile here until it gets a
                                    // label.
                                    ReaderTheme.LIGHT -> "Clair"
                                    ReaderTheme.DARK -> "Sombre"
                                    ReaderTheme.SEPIA -> "Sépia"
                                    ReaderTheme.SYSTEM -> "Système"
                                }
                            )
                        }
                    )
                }
            }
        }
    }
}
