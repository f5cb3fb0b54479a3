/*
 * Holds the suspended state of LinkExporter.exportJson between suspension points: invokeSuspend
 * stores the resumed value, flags the label and calls exportJson again with this same object.
 */
package app.data.sources;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepThreeContinuation extends ContinuationImpl {
    public final LinkExporter owner;
    public int label;

    public Object result;

    public StepThreeContinuation(LinkExporter exporter, ContinuationImpl continuation) {
        super(continuation);
        this.owner = exporter;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells exportJson it is being resumed, so it reuses this
        // continuation instead of making a new one.
        this.label |= Integer.MIN_VALUE;

        Object obj = this.owner.exportJson(null, this);
        // A finished value is boxed in Result; the suspended marker passes through as is.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : new Result(obj);
    }
}
