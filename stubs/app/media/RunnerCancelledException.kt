// Stand-in for the kotlinx-coroutines cancellation a runner raises to stop its own block; DelegatingHolder swallows it only for itself.
package app.media

import kotlin.coroutines.cancellation.CancellationException

class RunnerCancelledException(@JvmField val runner: Any) : CancellationException("Runner was cancelled")
