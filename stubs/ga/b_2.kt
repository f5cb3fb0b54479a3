// Stand-in for Ktor's default request transformer (a suspend pipeline interceptor; Ktor is not served) that app/config/nav/NavigationInstaller.kt installs in the Render phase; no member is called on it.
package ga

import kotlin.coroutines.Continuation

class b_2(@JvmField val arity: Int, @JvmField val kind: Int, @JvmField val completion: Continuation<Any?>?)
