package com.elnodor.presentation.collections

import androidx.compose.runtime.Composable

/*
 * Contents that AddLinkComposables (the collections screen's composable singletons) names and
 * that the first commit lacks. Nothing else refers to them and their original content is not known,
 * so each one draws nothing.
 */

/** The three dialog entries (TITLE, TEXT, CONFIRM) of AddLinkComposables. */
class CollectionsDialogLambda private constructor(private val part: Int) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
    }

    companion object {
        @JvmField val TITLE = CollectionsDialogLambda(0)
        @JvmField val TEXT = CollectionsDialogLambda(1)
        @JvmField val CONFIRM = CollectionsDialogLambda(2)
    }
}

/** The four sheet entries (HEADER, TITLE, BODY, FOOTER) of AddLinkComposables. */
class CollectionsSheetLambda private constructor(private val part: Int) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
    }

    companion object {
        @JvmField val HEADER = CollectionsSheetLambda(0)
        @JvmField val TITLE = CollectionsSheetLambda(1)
        @JvmField val BODY = CollectionsSheetLambda(2)
        @JvmField val FOOTER = CollectionsSheetLambda(3)
    }
}

/** AddLinkComposables.detectedTaskRow's content. */
object DetectedTaskRow : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
    }
}

/** AddLinkComposables.linkCheckResult's content. */
object LinkCheckResult : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
    }
}

/** AddLinkComposables.todoWrite's content. */
object TodoWriteCallable : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
    }
}
