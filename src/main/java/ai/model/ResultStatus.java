/*
 * Outcome states for a result, including failure and an exceeded deadline.
 */
package ai.model;

public enum ResultStatus {
    UNSPECIFIED,
    OK,
    FAILED,
    DEADLINE_EXCEEDED
}
