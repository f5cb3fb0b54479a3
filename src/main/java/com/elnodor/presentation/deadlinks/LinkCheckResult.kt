package com.elnodor.presentation.deadlinks

/**
 * Outcome of one link check on the dead-links screen: [LoadingApps] while the check runs,
 * [DetectedTask] when the link answered, [LinkCheckError] with its message otherwise.
 */
sealed class LinkCheckResult : SwipeAction() {
    companion object {
        /** The link answered. */
        val Ok: LinkCheckResult get() = DetectedTask

        /** The check failed, with a message for the user. */
        fun Error(message: String): LinkCheckResult = LinkCheckError(message)
    }
}

/** The link answered: it works. */
object DetectedTask : LinkCheckResult()

/** A check of the link is under way. */
object LoadingApps : LinkCheckResult()
