// Stand-in for kotlinx.serialization's internal ParametrizedSerializerCache that TaggedDispatcher's merged class-value cache implements (get under the name h).
package gd

import kotlin.reflect.KClass

interface a1_2 {
    fun h(key: KClass<*>, arguments: ArrayList<Any?>): Any?
}
