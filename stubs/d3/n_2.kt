// Stand-in for the task whose step (f) the merged case 20 of app/config/nav/DispatchLambda.kt runs under a lock.
package d3

fun interface n_2 {
    fun f()
}
