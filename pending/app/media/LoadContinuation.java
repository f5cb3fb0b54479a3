/*
 * Carries the locals of MainSectionContent.load across suspensions. Load stores its working values
 * in these fields before it suspends and reads them back when resumed. invokeSuspend saves the
 * resumed value in resultValue, marks the label as a resumption, and calls load again with this
 * continuation.
 */
package app.media;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public final MainSectionContent owner;
    public int label;

    public Object callback;
    public LoadStep loadType;
    public Object params;
    public Object resultValue;
    public Object source;

    public Object previousState;
    public Object key;
    public Object pendingResult;
    public Object pageKey;

    public LoadContinuation(MainSectionContent mediator, Continuation continuation) {
        super(continuation);
        this.owner = mediator;
    }

    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        // The sign bit tells load to continue from the stored label rather than start afresh.
        this.label |= Integer.MIN_VALUE;

        return owner.load(this);
    }
}
