// Stand-in for Ktor's Events (a client's monitor; Ktor is not served), as the merged response-cancel handler of app/config/nav/DispatchLambda2.kt raises an event on it.
package events

class Events {
    /** The events raised so far, in order. */
    @JvmField
    val raised: MutableList<EventDefinition> = mutableListOf()

    /**
     * Events are only recorded here; Ktor's raise calls the subscribed handlers.
     */
    fun raise(definition: EventDefinition) {
        raised.add(definition)
    }
}
