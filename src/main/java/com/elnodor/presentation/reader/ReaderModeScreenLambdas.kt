/*
 * Holds the fixed French texts of the reader's Markdown conversion dialog as composable lambdas.
 * They are built once when the object initialises, so every recomposition passes the same
 * instances.
 */
package com.elnodor.presentation.reader

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Contenus sans état de la boîte de dialogue « Convertir en Markdown » de l'écran de lecture,
 * créés une fois et partagés (ReaderComposableSingletons les expose aussi côté Java).
 */
object ReaderModeScreenLambdas {
    val dialogTitle: @Composable () -> Unit = { Text("Convertir en Markdown") }
    val dialogText: @Composable () -> Unit = {
        Text("L'article sera converti en Markdown et enregistré comme description du lien.")
    }
    /**
     * The two button labels take a RowScope receiver because Material3 button content slots are
     * RowScope lambdas.
     */
    val buttonLabel: @Composable RowScope.() -> Unit = { Text("Convertir") }
    val cancelLabel: @Composable RowScope.() -> Unit = { Text("Annuler") }
}
