// Stand-in for Ktor's client events (HttpResponseCancelled; Ktor is not served).
package events

object ClientEvents {
    /** Raised when a response is cancelled before it is read. */
    @JvmField
    val responseCancelled: EventDefinition = EventDefinition()
}
