// Stand-in for kotlinx.serialization's internal ClassValueCache, whose serializer factory (compute, as i) TodoActionLambda's merged kind 9 calls for a class.
package w5

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

class j_2(@JvmField val i: (KClass<*>) -> KSerializer<*>?)
