// Stand-in for Glance's internal session timer action, which MultiCaseLambda's merged session-timeout update restarts.
package x1

open class h_2(private val action: () -> Unit) {
    /** Runs the action. */
    fun a() {
        action()
    }
}
