// Stand-in for Ktor's PipelinePhase (Ktor is not served): a named phase of a request or response pipeline.
package app.ktor.util

class PipelinePhase(@JvmField val name: String) {
    override fun toString(): String = "Phase('$name')"
}
