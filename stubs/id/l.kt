// Stand-in for kotlinx.serialization's internal namingStrategy(descriptor, json) (JsonNamesMap.kt), which TodoActionLambda's merged kind 11 calls (as o) while building the JsonNames map.
package id

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy

object l {
    /** The naming strategy of json for classes; other kinds keep their names. */
    @OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
    fun o(descriptor: SerialDescriptor, json: Json): JsonNamingStrategy? =
        if (descriptor.kind == StructureKind.CLASS) json.configuration.namingStrategy else null
}
