// Stand-in for Ktor's HttpResponsePipeline.Phases (Ktor is not served), whose Parse phase (k) the merged default transformers of app/config/nav/NavigationInstaller.kt intercept.
package la

import app.ktor.util.PipelinePhase

object a_2 {
    /** The phase that reads a response body into the expected type. */
    @JvmField
    val k: PipelinePhase = PipelinePhase("Parse")
}
