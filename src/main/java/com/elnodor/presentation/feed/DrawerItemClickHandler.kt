package com.elnodor.presentation.feed

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class DrawerItemClickHandler(
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val onClose: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Close the drawer asynchronously, then run the item action
        scope.launch { drawerState.close() }
        // This runs immediately; the launched close animation may still be running or finish
        // afterwards.
        onClose()
    }
}
