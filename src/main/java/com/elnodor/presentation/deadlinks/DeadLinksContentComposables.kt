package com.elnodor.presentation.deadlinks

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.ComposableClassBridge

/** Title of the "add to a collection" dialog of the dead-links screen. */
object DeadLinksContent4Composable : (@Composable () -> Unit), ComposableClassBridge.Of0 {
    @Composable
    override fun invoke() {
        Text("Ajouter à une collection")
    }
}

/** Label of that dialog's dismiss button. */
object DeadLinksContent5Composable : (@Composable () -> Unit), ComposableClassBridge.Of0 {
    @Composable
    override fun invoke() {
        Text("Annuler")
    }
}
