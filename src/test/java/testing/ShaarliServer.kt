/*
 * Launches the Shaarli server script as a child process. The constructor blocks until the server
 * accepts TCP connections, and fails if the process dies first or 15 s pass. close destroys the
 * process and waits up to 5 s for it to exit.
 */
package testing

import java.io.File
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.TimeUnit

/**
 * The real Shaarli server for a test: scripts/shaarli-server.sh with a fresh empty store and the
 * given API secret, on 127.0.0.1 with a free port, optionally under a path. Stop it when done.
 */
class ShaarliServer(val secret: String, path: String? = null) : AutoCloseable {
    /**
     * Binding port 0 lets the OS choose a free port; the socket is closed at once so the script
     * can bind that port.
     */
    val port: Int = ServerSocket(0).use { it.localPort }
    /**
     * A path of "sub" appends "/sub"; null appends nothing.
     */
    val url: String = "http://127.0.0.1:$port" + (path?.let { "/$it" } ?: "")
    private val process: Process

    init {
        val script = File("scripts/shaarli-server.sh").absoluteFile
        // listOfNotNull drops a null path, so the script gets the path as a fourth argument only
        // when one is given.
        process = ProcessBuilder(listOfNotNull("bash", script.path, port.toString(), secret, path))
            .redirectErrorStream(true)
            .redirectOutput(File.createTempFile("shaarli", ".log"))
            .start()
        val deadline = System.currentTimeMillis() + 15_000
        while (true) {
            // A process that has already exited fails at once instead of waiting out the deadline.
            check(process.isAlive) { "Shaarli did not start: see scripts/shaarli-server.sh" }
            // A connection that succeeds shows the server is listening; the probe socket is closed
            // immediately.
            if (runCatching { Socket("127.0.0.1", port).close() }.isSuccess) break
            check(System.currentTimeMillis() < deadline) { "Shaarli did not open port $port" }
            Thread.sleep(100)
        }
    }

    override fun close() {
        process.destroy()
        // The boolean telling whether the process exited within 5 s is not checked.
        process.waitFor(5, TimeUnit.SECONDS)
    }
}
