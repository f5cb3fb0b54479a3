// Stand-in for Coil's RealImageLoader (Coil is not served) as CoroutineTask's merged case 0 runs a request on it: executeMain performs the request of the given request type.
package b6

import m6.i_2

interface j_2 {
    suspend fun executeMain(request: i_2, type: Int): Any?
}
