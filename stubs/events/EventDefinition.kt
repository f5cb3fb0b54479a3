// Stand-in for Ktor's EventDefinition (Ktor is not served): an event a client monitor can raise.
package events

class EventDefinition
