/*
 * Categories of harmful content, plus an UNKNOWN value.
 */
package ai.model;

public enum HarmCategory {
    UNKNOWN,
    HARASSMENT,
    HATE_SPEECH,
    SEXUALLY_EXPLICIT,
    DANGEROUS_CONTENT
}
