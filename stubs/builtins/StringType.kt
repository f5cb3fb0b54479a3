// Stand-in for kotlinx.serialization's StringSerializer (internal in Kotlin) as the merged polymorphic descriptor of app/config/nav/DispatchLambda2.kt reads its descriptor.
package builtins

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor

object StringType {
    @JvmField
    val descriptor: SerialDescriptor = String.serializer().descriptor
}
