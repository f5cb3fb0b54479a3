package com.elnodor.presentation.feed

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class DrawerToggleLambda(
    val drawerState: DrawerState,
    completion: Continuation<Unit>?,
    val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // Indices 0..26 close the drawer; any other index opens it. Each invocation runs the
        // toggle exactly once and returns when the drawer animation has finished.
        if (caseIndex in 0..26) drawerState.close() else drawerState.open()
    }
}
