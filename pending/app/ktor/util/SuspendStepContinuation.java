/*
 * Continuation state for ModifierListKt.execute: on resumption it stores the result, sets the
 * label's sign bit to signal a resumption, and calls execute again with itself.
 */
package app.ktor.util;

import app.modifier.ModifierListKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStepContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    public SuspendStepContinuation(Continuation continuation) {
        super(continuation);
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        return ModifierListKt.execute(null, this);
    }
}
