/*
 * Reasons a prompt can be blocked, as held by PromptFeedback.
 */
package ai.model;

public enum BlockReason {
    UNKNOWN,
    UNSPECIFIED,
    SAFETY,
    OTHER
}
