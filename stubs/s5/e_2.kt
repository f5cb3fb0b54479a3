// Stand-in for WorkManager's OnConstraintsStateChangedListener under its merged name, as CoroutineTask's merged case 15 hands it to the constraint collector and SuspendLambdaCollector's kind 5 calls it: b (onConstraintsStateChanged) receives the work spec and its new constraints state.
package s5

fun interface e_2 {
    fun b(workSpec: Any?, state: Any?)
}
