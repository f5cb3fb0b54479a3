/*
 * Composes PrimaryIcon when mode is 0 and SecondaryIcon for any other mode, both with the stored
 * modifier.
 */
package app.ui.premium

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class IconRecompose(private val modifier: Modifier, private val mode: Int) {
    @Composable
    operator fun invoke(): Unit = when (mode) {
        0 -> PrimaryIcon(modifier)
        else -> SecondaryIcon(modifier)
    }
}
