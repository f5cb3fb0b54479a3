// Stand-in for kotlinx.coroutines' internal AbstractSharedFlowSlot (one collector's slot in a shared flow), whose array the merged lambda in app/repository/LambdaDispatcher.kt (kind 28) allocates.
package slots

/** One collector's slot. */
open class Slot
