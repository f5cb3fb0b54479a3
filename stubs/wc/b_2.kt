// Stand-in for kotlinx.coroutines' internal NULL surrogate (NullSurrogateKt.NULL) as ViewModelEmitter's merged collector uses it for null values (under the names wc.b_2 and b).
package wc

object b_2 {
    @JvmField
    val b: Any = Any()
}
