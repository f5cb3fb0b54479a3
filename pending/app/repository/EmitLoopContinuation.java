/*
 * Keeps the state of an EmitCollector.emit call across suspension; each resume records the value,
 * ORs Integer.MIN_VALUE into label and returns emit(null, this) directly.
 */
package app.repository;

public final class EmitLoopContinuation extends bc.c_2 {
    public Object result;
    public int label;
    public final EmitCollector collector;

    public EmitLoopContinuation(EmitCollector emitCollector, zb.d_2 completion) {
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
