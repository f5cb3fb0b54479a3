// Stand-in for Ktor's Pipeline (Ktor is not served) as the merged default transformers of app/config/nav/NavigationInstaller.kt install into it (intercept, under the name f).
package app.ktor.util

open class Pipeline {
    /** The interceptors of each phase, in installation order. */
    @JvmField
    val interceptors: LinkedHashMap<PipelinePhase, MutableList<Any>> = LinkedHashMap()

    /** Adds block to the interceptors that run in phase. */
    fun f(phase: PipelinePhase, block: Any) {
        // Ktor throws for a phase the pipeline has not registered; this adds the phase instead.
        interceptors.getOrPut(phase) { mutableListOf() }.add(block)
    }
}
