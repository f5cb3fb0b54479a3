// Stand-in for the boxed kotlin.Result that TaggedDispatcher's serializer cache stores (its constructor and value field h are internal to the standard library).
package vb

class i_2(@JvmField val h: Any?)
