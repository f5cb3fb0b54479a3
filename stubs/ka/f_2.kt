// Stand-in for Ktor's HttpRequestPipeline.Phases (Ktor is not served), whose Render phase (j) the merged default transformers of app/config/nav/NavigationInstaller.kt intercept.
package ka

import app.ktor.util.PipelinePhase

object f_2 {
    /** The phase that turns a request body into outgoing content. */
    @JvmField
    val j: PipelinePhase = PipelinePhase("Render")
}
