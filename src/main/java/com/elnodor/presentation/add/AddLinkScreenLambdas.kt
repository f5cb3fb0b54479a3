/*
 * Holds the add screen's composable lambdas as singleton objects and static fields, so each is
 * allocated once and shared across compositions. AddLinkScreenLambda1 and AddLinkScreenLambda2
 * implement the composable function type directly. The RowScope fields used as button contents
 * delegate to AddLinkButtonLabels.
 */
package com.elnodor.presentation.add

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.ComposableClassBridge

/**
 * The back arrow of the add screen's top bar.
 */
object AddLinkScreenLambda1 : @Composable () -> Unit, ComposableClassBridge.Of0 {
    @Composable
    override fun invoke() {
        BackIconContent()
    }
}

/**
 * Title of the dialog shown when the URL is already saved.
 */
object AddLinkScreenLambda2 : @Composable () -> Unit, ComposableClassBridge.Of0 {
    @Composable
    override fun invoke() {
        DuplicateLinkTextLambda()
    }
}

/**
 * Labels of the duplicate dialog's buttons: update the existing link, or cancel.
 */
object AddLinkScreenLambdas3to4 {
    /**
     * with(...) { invoke() } calls the label as a plain composable. The RowScope receiver is only
     * there to match the button's content slot.
     */
    @JvmField
    val LAMBDA_3: @Composable RowScope.() -> Unit = { with(AddLinkButtonLabels.updateButtonLabel) { invoke() } }

    @JvmField
    val LAMBDA_4: @Composable RowScope.() -> Unit = { with(AddLinkButtonLabels.cancelButtonLabel) { invoke() } }
}

/**
 * Placeholders of the tag and URL inputs.
 */
object AddLinkScreenLambdas5to6 {
    /**
     * Fixed text, not a string resource.
     */
    @JvmField
    val LAMBDA_5: @Composable () -> Unit = { Text("Ajouter un tag...") }

    @JvmField
    val LAMBDA_6: @Composable () -> Unit = { Text("https://...") }
}
