// Stand-in for ProfileInstaller's diagnostics callback as DelegatingHolder implements it (the compressed-profile diagnostic has its own method here).
package app.profile

interface InstallDiagnostics {
    /**
     * ProfileInstaller reports this through onDiagnosticReceived with a code instead.
     */
    fun onProfileCompressed()

    fun onResultReceived(code: Int, data: Any?)
}
