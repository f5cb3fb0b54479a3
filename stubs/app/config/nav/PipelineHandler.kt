// Stand-in for Ktor's JVM response transformer (a suspend pipeline interceptor for InputStream bodies; Ktor is not served) that NavigationInstaller installs in the Parse phase; no member is called on it.
package app.config.nav

import kotlin.coroutines.Continuation

class PipelineHandler(@JvmField val arity: Int, @JvmField val kind: Int, @JvmField val completion: Continuation<Any?>?)
