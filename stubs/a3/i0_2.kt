// Stand-in for the library-internal sink that ViewModelEmitter's merged kind-3 collector hands each value to (under the names a3.i0_2 and w).
package a3

interface i0_2 {
    fun w(value: Any?)
}
