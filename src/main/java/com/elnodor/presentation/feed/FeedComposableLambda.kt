/*
 * Holds loosely typed arguments and, when invoked, casts them to the parameters of either
 * LinkDetailsView or ReaderSettingsSheet depending on kind. This lets one class stand in for two
 * different composable lambdas.
 */
package com.elnodor.presentation.feed

import androidx.compose.runtime.Composable

import com.elnodor.domain.model.ShaarliLink
import com.elnodor.presentation.reader.ReaderSettingsSheet
import app.tasks.ViewModelFunctionReference
import reader.article.ReaderSettings

class FeedComposableLambda(
    private val subject: Any?,
    private val onDismiss: () -> Unit,
    private val extra: Any?,
    private val onSaveAnnotation: Function1<*, Unit>,
    private val urlClick: Function1<*, Unit>,
    private val cb: Function1<*, Unit>,
    private val change: Int,
    private val kind: Int
) {
    // kind 0 shows the link details, any other kind the reader settings sheet
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (this.kind) {
            // A subject or extra of the wrong type throws ClassCastException here, during
            // composition. The Function1 casts are unchecked because of type erasure, so a
            // callback with the wrong parameter type fails only when it is called.
            0 -> LinkDetailsView(
                this.subject as ShaarliLink,
                this.onDismiss,
                this.extra as UrlClickHandler,
                this.onSaveAnnotation as Function1<ShaarliLink, Unit>,
                this.urlClick as Function1<ShaarliLink, Unit>,
                this.cb as Function1<ShaarliLink, Unit>,
            )

            else -> ReaderSettingsSheet(
                this.subject as ReaderSettings,
                this.onDismiss,
                this.extra as ViewModelFunctionReference,
                this.onSaveAnnotation as ViewModelFunctionReference,
                this.urlClick as ViewModelFunctionReference,
                this.cb as ViewModelFunctionReference,
            )
        }
    }
}
