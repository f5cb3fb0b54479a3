// Stand-in for kotlinx.serialization's SerialKind objects as app/config/nav/DispatchLambda2.kt reaches them (SerialKinds.CONTEXTUAL).
package descriptors

import kotlinx.serialization.descriptors.SerialKind

object SerialKinds {
    /** SerialKind.CONTEXTUAL: the kind of a serializer chosen at run time. */
    @JvmField
    val CONTEXTUAL: SerialKind = SerialKind.CONTEXTUAL
}
