// Stand-ins for the library members MultiTaskRunnable calls under obfuscated names on real library classes; each one calls the real member.
package app.tasks2

import android.os.IInterface
import android.support.v4.media.session.MediaSessionCompat
import androidx.biometric.BiometricPrompt
import androidx.customview.widget.ViewDragHelper
import androidx.fragment.app.Fragment
import androidx.work.ListenableWorker
import androidx.work.impl.Scheduler
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.behavior.dragHelper
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher

/** FutureCallback.onSuccess. */
fun <V> FutureCallback<V>.i(value: V) = onSuccess(value)

/** FutureCallback.onFailure. */
fun FutureCallback<*>.o(throwable: Throwable?) = onFailure(throwable!!)

/** CancellableContinuation.cancel. */
fun CancellableContinuation<*>.j(cause: Throwable?): Boolean = cancel(cause)

/** Resumes a Unit continuation with Unit in the dispatcher's thread, without dispatching (resumeUndispatched). */
@Suppress("UNCHECKED_CAST")
fun CancellableContinuation<*>.B(dispatcher: CoroutineDispatcher) {
    with(this as CancellableContinuation<Unit>) { dispatcher.resumeUndispatched(Unit) }
}

/** MediaSessionCompat.Token's extra binder (getExtraBinder). */
fun MediaSessionCompat.Token.a(): IInterface? = extraBinder

/** MediaSessionCompat.Token's framework token (getToken). */
val MediaSessionCompat.Token.i: Any?
    get() = token

/** Fragment's view (mView). */
val Fragment.L: android.view.View?
    get() = view

/** SwipeDismissBehavior's drag helper (viewDragHelper). */
val SwipeDismissBehavior<*>.a: ViewDragHelper?
    get() = dragHelper

/** ViewDragHelper.continueSettling(true): whether the settle must go on. */
fun ViewDragHelper.f(): Boolean = continueSettling(true)

/** BiometricPrompt.AuthenticationCallback.onAuthenticationSucceeded. */
fun BiometricPrompt.AuthenticationCallback.b(result: BiometricPrompt.AuthenticationResult) = onAuthenticationSucceeded(result)

/** WorkSpec's id. */
val WorkSpec.a: String
    get() = id

/** WorkSpec.hasConstraints. */
fun WorkSpec.b(): Boolean = hasConstraints()

/** WorkSpec's worker class name. */
val WorkSpec.c: String
    get() = workerClassName

/** ListenableWorker.startWork. */
fun ListenableWorker.d(): ListenableFuture<ListenableWorker.Result> = startWork()

/** Scheduler.schedule for one work spec. */
fun Scheduler.e(workSpec: WorkSpec) = schedule(workSpec)

/** TaskExecutor.executeOnTaskThread. */
fun TaskExecutor.a(runnable: Runnable) = executeOnTaskThread(runnable)

/** TaskExecutor's task coroutine dispatcher. */
val TaskExecutor.b: CoroutineDispatcher
    get() = taskCoroutineDispatcher
