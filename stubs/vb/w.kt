// Stand-in for kotlin.Unit under its merged name: a is its single value (INSTANCE).
package vb

object w {
    @JvmField
    val a: Unit = Unit
}
