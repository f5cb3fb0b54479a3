/*
 * Levels of harm likelihood, from NEGLIGIBLE up to HIGH, plus UNKNOWN and UNSPECIFIED.
 */
package ai.model;

public enum HarmProbability {
    UNKNOWN,
    UNSPECIFIED,
    NEGLIGIBLE,
    LOW,
    MEDIUM,
    HIGH
}
