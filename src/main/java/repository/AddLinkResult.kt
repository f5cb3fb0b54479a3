/*
 * Return type of LinkRepository.addLink and saveLink; callers branch on its subtype.
 */
package repository

/**
 * Outcome of saving a new link: stored (or queued for the next sync), already known under
 * another id, or, for a forced update, the link to update is gone.
 */
sealed class AddLinkResult {
    object Success : AddLinkResult()

    /** existingId is 0 when the server reported the duplicate without its id. */
    data class Duplicate(val existingId: Int, val existingTitle: String?) : AddLinkResult()

    /**
     * A class, not an object, so two instances are never equal; test it with is rather than ==.
     */
    class NotFound : AddLinkResult()
}
