// Stand-in for the merged lambda class (kind 0) that TaggedDispatcher's serializer cache passes as the factory of a new cache entry.
package gd

class p_2(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = z0_2()
}
