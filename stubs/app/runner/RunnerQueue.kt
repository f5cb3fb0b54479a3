// Stand-in for the kotlinx-coroutines runner state that DelegatingHolder(flag) creates; it keeps its owner and flag.
package app.runner

class RunnerQueue(@JvmField val owner: Any, @JvmField val flag: Boolean)
