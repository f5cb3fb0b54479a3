package app.ui.premium

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

// Both modes apply the same uniform scale taken from the animated state
internal class ScaleLayerBlock(private val state: State<Number>, private val mode: Int) {
    operator fun invoke(scope: GraphicsLayerScope) {
        // The Number is converted with toFloat on each read, so Int, Float or Double states all
        // work; 1 keeps original size.
        when (mode) {
            0 -> {
                scope.scaleX = state.value.toFloat()
                scope.scaleY = state.value.toFloat()
            }
            else -> {
                scope.scaleX = state.value.toFloat()
                scope.scaleY = state.value.toFloat()
            }
        }
    }
}
