/*
 * Bundles two unrelated behaviors behind one untyped (Any?) -> Any? function, fixed by the mode
 * passed at construction and exposed as two shared instances.
 */
package com.elnodor.presentation.feed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith

/**
 * Mode [TRANSITION] builds the fade-and-slide transform for AnimatedContent;
 * any other mode prefixes the given text with "#".
 */
class ContentTransitionOrHashtag(val mode: Int) :
    (Any?) -> Any? {

    /**
     * Example: HASHTAG_FORMAT("news") returns "#news", while a null or non-String argument fails
     * the cast.
     */
    override fun invoke(target: Any?): Any? = when (mode) {
        TRANSITION -> {
            // The cast only checks the argument type; the transform below never reads the scope.
            target as AnimatedContentTransitionScope<*>
            fadeIn() + slideInVertically() togetherWith
                fadeOut() + slideOutVertically()
        }
        else -> "#" + (target as String)
    }

    companion object {
        val FADE_SLIDE_TRANSITION = ContentTransitionOrHashtag(TRANSITION)
        val HASHTAG_FORMAT = ContentTransitionOrHashtag(HASHTAG)

        private const val TRANSITION = 0
        private const val HASHTAG = 1
    }
}
