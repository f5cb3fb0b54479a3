// Stand-in for the name c1_2, under which androidx/navigation/u_2.kt names lifecycle's ViewModelStore.
package androidx.lifecycle

typealias c1_2 = ViewModelStore
