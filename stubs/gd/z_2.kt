// Stand-in for kotlinx.serialization's internal EnumSerializer, whose lazy descriptor TodoActionLambda's merged kind 10 builds from the enum constants (a) unless one was supplied (b).
package gd

import kotlinx.serialization.descriptors.SerialDescriptor

class z_2(
    @JvmField val a: Array<out Enum<*>>,
    @JvmField val b: SerialDescriptor?,
)
