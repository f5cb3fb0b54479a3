// Stand-in for media3's HandlerWrapper as TaggedDispatcher's forwarding listener posts to it (post under the name c).
package l2

fun interface v {
    fun c(runnable: Runnable): Boolean
}
