// Stand-in for the empty onDispose result of NavHost's lifecycle-owner effect, which the merged case 21 of app/config/nav/DispatchLambda.kt returns: nothing to undo.
package s4

import androidx.compose.runtime.DisposableEffectResult

class o_2 : DisposableEffectResult {
    override fun dispose() {}
}
