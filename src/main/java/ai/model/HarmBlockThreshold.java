/*
 * Blocking thresholds, from LOW_AND_ABOVE through ONLY_HIGH, plus UNSPECIFIED and NONE.
 */
package ai.model;

public enum HarmBlockThreshold {
    UNSPECIFIED,
    LOW_AND_ABOVE,
    MEDIUM_AND_ABOVE,
    ONLY_HIGH,
    NONE;
}
