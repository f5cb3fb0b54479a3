/*
 * One generated response candidate, holding its content, safety ratings, citation metadata and
 * finish reason.
 */
package ai.model;

import java.util.List;

public final class Candidate {
    public final Content content;
    /**
     * The list arguments are stored as Object, so readers must cast them back to List.
     */
    public final Object safetyRatings;
    public final Object citationMetadata;
    public final FinishReason finishReason;

    public Candidate(Content content, List safetyRatings, List citationMetadata, FinishReason finishReason) {
        this.content = content;
        this.safetyRatings = safetyRatings;
        this.citationMetadata = citationMetadata;
        this.finishReason = finishReason;
    }
}
