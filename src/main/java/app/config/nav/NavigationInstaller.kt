/*
 * A Function1 lambda that, for kind 0, casts its receiver to InstallScope and registers handlers
 * on its request and response pipelines. Any other kind does nothing. INSTALL and NO_OP are the
 * two shared instances.
 */
package app.config.nav

class NavigationInstaller(arity: Int, val kind: Int) : kotlin.jvm.internal.Lambda<kotlin.Unit>(arity), kotlin.jvm.functions.Function1<Any?, kotlin.Unit> {
    override fun invoke(receiver: Any?) {
        if (kind == 0) {
            // The cast throws ClassCastException if INSTALL is applied to anything other than an
            // InstallScope.
            val builder = receiver as InstallScope
            val requestPhase = ka.f_2.j
            builder.requestPipeline.f(requestPhase, ga.b_2(3, 1, null))
            val pipeline = builder.responsePipeline
            val responsePhase = la.a_2.k
            // Both response handlers are registered at the same phase, one after the other.
            pipeline.f(responsePhase, da.b_2(3, null))
            pipeline.f(responsePhase, PipelineHandler(3, 2, null))
        } else {
            // Empty configuration block: nothing to install.
            return Unit
        }
    }

    companion object {
        @JvmField
        val INSTALL = NavigationInstaller(1, 0)

        @JvmField
        val NO_OP = NavigationInstaller(1, 1)
    }
}
