// Stand-in for Coil's ImageRequest (Coil is not served), the request that CoroutineTask's merged case 0 hands to the image loader; it only carries the data to load.
package m6

class i_2(@JvmField val data: Any?)
