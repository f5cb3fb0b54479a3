// Stand-in for the name v, under which app/config/nav/DispatchLambda.kt names LifecycleOwner.
package androidx.lifecycle

typealias v = LifecycleOwner
