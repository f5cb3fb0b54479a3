// Stand-in for Ktor's ENGINE_CAPABILITIES_KEY (Ktor is not served): the attribute key under which CoroutineTask's merged request-timeout killer (case 11) finds the request's engine capabilities.
package da

object f_2 {
    @JvmField
    val a: Any = "EngineCapabilities"
}
