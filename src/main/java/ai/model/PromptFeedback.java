/*
 * Feedback on a prompt: a block reason, and a list of safety ratings stored as Object.
 */
package ai.model;

import java.util.List;

public final class PromptFeedback {
    public final BlockReason blockReason;
    public final Object safetyRatings;

    public PromptFeedback(BlockReason blockReason, List list) {
        this.blockReason = blockReason;
        this.safetyRatings = list;
    }
}
