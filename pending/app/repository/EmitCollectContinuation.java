/*
 * Suspended state for EmitCollector.emit; resuming stores the value, sets label's sign bit and
 * re-enters emit with a null item and this object, returning emit's result unwrapped.
 */
package app.repository;

public final class EmitCollectContinuation extends bc.c_2 {
    public Object result;
    public int label;
    public final EmitCollector collector;

    public EmitCollectContinuation(EmitCollector emitCollector, zb.d_2 completion) {
        super(completion);
        this.collector = emitCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
