// Stand-in for the element type of a kotlinx.coroutines shared-flow buffer, whose array length the merged lambda in app/repository/LambdaDispatcher.kt (kind 28) reads.
package flows

/** One buffered element of a shared flow. */
class FlowElement(@JvmField val value: Any?)
