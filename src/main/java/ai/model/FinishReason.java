/*
 * Reasons a Candidate stopped generating, held in Candidate.finishReason.
 */
package ai.model;

public enum FinishReason {
    UNKNOWN,
    UNSPECIFIED,
    STOP,
    MAX_TOKENS,
    SAFETY,
    RECITATION,
    OTHER
}
