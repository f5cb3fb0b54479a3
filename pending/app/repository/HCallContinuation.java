/*
 * Suspended state for LinkRepositoryImpl.getTags with one untyped temp slot; resuming calls
 * getTags(this), returning the COROUTINE_SUSPENDED marker as-is and other results wrapped in
 * vb.i_2.
 */
package app.repository;

public final class HCallContinuation extends bc.c_2 {
    public Object temp;
    public Object result;
    public int label;
    public final LinkRepositoryImpl repository;

    public HCallContinuation(LinkRepositoryImpl linkRepositoryImpl, bc.c_2 completion) {
        super(completion);
        this.repository = linkRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object tags = this.repository.getTags(this);
        return tags == ac.a_2.COROUTINE_SUSPENDED ? tags : new vb.i_2(tags);
    }
}
