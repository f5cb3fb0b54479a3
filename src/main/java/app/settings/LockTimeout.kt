/*
 * Pairs each lock delay with its French label and its length in milliseconds.
 */
package app.settings

/**
 * How long the app may stay in the background before it locks again; stored by name.
 */
enum class LockTimeout(val label: String, val timeoutMillis: Long) {
    /**
     * 0 ms: any time in the background, however short, locks the app again.
     */
    IMMEDIATE("Immédiatement", 0L),
    THIRTY_SECONDS("30 secondes", 30_000L),
    ONE_MINUTE("1 minute", 60_000L),
    FIVE_MINUTES("5 minutes", 300_000L),
    FIFTEEN_MINUTES("15 minutes", 900_000L)
}
