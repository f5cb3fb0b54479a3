// Stand-in for DataStore's internal Message.Update: an updateData call waiting for its result (ack, under the name b).
package e1

class j_2(@JvmField val b: kotlinx.coroutines.CompletableDeferred<Any?>) : k()
