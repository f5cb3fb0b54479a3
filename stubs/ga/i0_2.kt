// Stand-in for Ktor's HttpTimeout plugin (Ktor is not served) as CoroutineTask's merged request-timeout killer (case 11) uses it: d is the capability key of its timeout configuration.
package ga

object i0_2 {
    /**
     * A plain string in this stub, whereas Ktor keys the timeout capability with an object.
     */
    @JvmField
    val d: Any = "HttpTimeout"
}
