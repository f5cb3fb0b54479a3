/*
 * Holds the suspended state of BookmarkImporter.stepFive between suspension points: invokeSuspend
 * stores the resumed value, flags the label and calls stepFive again with this same object.
 */
package app.data.sources;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepFiveContinuation extends ContinuationImpl {
    public final BookmarkImporter owner;
    public int label;

    public Object result;

    public StepFiveContinuation(BookmarkImporter importer, ContinuationImpl continuation) {
        super(continuation);
        this.owner = importer;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells stepFive it is being resumed, so it reuses this continuation
        // instead of making a new one.
        this.label |= Integer.MIN_VALUE;

        Object obj = this.owner.stepFive(null, this);
        // A finished value is boxed in Result; the suspended marker passes through as is.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : new Result(obj);
    }
}
