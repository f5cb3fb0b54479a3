// Stand-in for Ktor's ConcurrentSafeAttributes (Attributes(concurrent = true); Ktor is not served), which the attributes factory of app/config/nav/StoreFactory.kt creates.
package ta

import app.ktor.util.AttributeKey
import app.ktor.util.Attributes
import java.util.concurrent.ConcurrentHashMap

class f_2 : Attributes {
    private val map = ConcurrentHashMap<AttributeKey, Any>()

    override fun computeIfAbsent(key: AttributeKey, block: () -> Any?): Any? =
        map[key] ?: requireNotNull(block()).let { map.putIfAbsent(key, it) ?: it }

    override fun put(key: AttributeKey, value: Any) {
        map[key] = value
    }
}
