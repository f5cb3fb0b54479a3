// Stand-in for a kotlinx.serialization holder whose element descriptors a lazy in app/repository/LambdaDispatcher.kt (kind 19) returns.
package serialhelpers

import kotlinx.serialization.descriptors.SerialDescriptor

/** Holds the element descriptors of a descriptor. */
class ElementsHolder(@JvmField val elements: List<SerialDescriptor>)
