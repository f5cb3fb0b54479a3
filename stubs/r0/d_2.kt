// Stand-in for androidx.core's Consumer under its merged name.
package r0

typealias d_2<T> = androidx.core.util.Consumer<T>
