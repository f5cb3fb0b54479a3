// Stand-in for kotlinx.serialization's internal CacheEntry: the serializer computed for one class (null when there is none), as TodoActionLambda's merged kind 9 builds it.
package gd

import kotlinx.serialization.KSerializer

class j_2(@JvmField val serializer: KSerializer<*>?)
