/*
 * Adapts MultiCaseLambda to the effect type that DisposableEffect accepts.
 */
package com.elnodor.presentation.add

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/** MultiCaseLambda's DisposableEffect cases, typed as the effect DisposableEffect takes. */
class DisposableEffectLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val caseId: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * The cast requires caseId to pick a case that returns a DisposableEffectResult. Any other
     * return value throws ClassCastException at this point.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        MultiCaseLambda(first, second, third, caseId).invoke(scope) as DisposableEffectResult
}
