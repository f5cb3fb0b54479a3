// Stand-in for Ktor's default response transformer (a suspend pipeline interceptor; Ktor is not served) that app/config/nav/NavigationInstaller.kt installs in the Parse phase; no member is called on it.
package da

import kotlin.coroutines.Continuation

class b_2(@JvmField val arity: Int, @JvmField val completion: Continuation<Any?>?)
