package tagging

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column

object TagHelper {

    /**
     * Colonne Glance portant [modifier], dont [content] reçoit la portée de la colonne.
     * [value] est l'alignement horizontal, numéroté comme Glance : 0 début, 1 centre, 2 fin.
     */
    @Composable
    fun Apply(modifier: GlanceModifier, value: Int, content: @Composable (Any?) -> Unit) {
        val horizontalAlignment = when (value) {
            1 -> Alignment.Horizontal.CenterHorizontally
            2 -> Alignment.Horizontal.End
            else -> Alignment.Horizontal.Start
        }
        Column(modifier = modifier, horizontalAlignment = horizontalAlignment) {
            content(this)
        }
    }
}
