// Stand-in for kotlinx.serialization's TripleSerializer (internal in Kotlin): the serializers of a Triple's three parts, which the merged descriptor builder of app/config/nav/DispatchLambda2.kt reads.
package builtins

import kotlinx.serialization.KSerializer

/**
 * This is not a KSerializer, unlike the library's TripleSerializer.
 */
class TripleSerializer<A, B, C>(
    @JvmField val firstSerializer: KSerializer<A>,
    @JvmField val secondSerializer: KSerializer<B>,
    @JvmField val thirdSerializer: KSerializer<C>,
)
