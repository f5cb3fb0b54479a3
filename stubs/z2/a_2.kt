// Stand-in for media3's FilterableManifest that TaggedDispatcher's merged filtering parser copies with the requested stream keys (copy under the name a).
package z2

interface a_2 {
    fun a(streamKeys: List<Any?>): Any
}
