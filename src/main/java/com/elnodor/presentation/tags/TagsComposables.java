/*
 * Exposes four Compose lambda wrappers as static constants. Each is built once, when the class
 * initializes, from an integer key, a tracked flag of false and a shared block singleton, so every
 * reader reuses the same wrapper.
 */
package com.elnodor.presentation.tags;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * TagsComposables
 * Contains 4 @Composable lambda implementations
 */
public abstract class TagsComposables {

    /**
     * Wraps the TagsTitleComposable singleton; the three fields below wrap BackIconComposable,
     * SearchIconComposable and ClearIconComposable, in that order.
     */
    public static final ComposableLambda tagsScreenContent = ComposableLambdaKt.composableLambdaInstance(
        -1815111504,
        false,
        TagsTitleComposable.INSTANCE
    );

    public static final ComposableLambda tagsItemContent = ComposableLambdaKt.composableLambdaInstance(
        -1462883761,
        false,
        BackIconComposable.INSTANCE
    );

    public static final ComposableLambda tagsHeaderContent = ComposableLambdaKt.composableLambdaInstance(
        -484562014,
        false,
        SearchIconComposable.INSTANCE
    );

    public static final ComposableLambda tagsEmptyContent = ComposableLambdaKt.composableLambdaInstance(
        -1491077367,
        false,
        ClearIconComposable.INSTANCE
    );
}
