package com.elnodor.presentation.feed

import androidx.compose.material3.DrawerState
import concurrent.CoroutineScopeHolder
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import util.QueryUtil

class DrawerToggleLambda(
    val drawerState: DrawerState,
    completion: Continuation<Unit>?,
    val caseIndex: Int,
) : SuspendLambda(2, completion), Function2<CoroutineScopeHolder, Continuation<Unit>, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return DrawerToggleLambda(drawerState, completion as Continuation<Unit>, caseIndex)
    }

    override fun invoke(p1: CoroutineScopeHolder, p2: Continuation<Unit>): Any? {
        // A fresh instance from create starts at label 0, so every invocation runs the toggle
        // exactly once.
        return (create(p1, p2) as DrawerToggleLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                QueryUtil.throwOnFailure(result)
                // Label moves to 1 before the suspending call, so when close or open resumes this
                // continuation, invokeSuspend takes branch 1 instead of toggling again.
                label = 1
                // Indices 0..26 close the drawer; any other index opens it.
                val pending = if (caseIndex in 0..26) drawerState.close(this) else drawerState.open(this)
                // Returning the marker yields until the drawer call resumes.
                if (pending == suspended) return suspended
            }

            1 -> QueryUtil.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
