/*
 * Suspended state for LinkRepositoryImpl.createLocalLink; resuming calls it with four nulls, false
 * and this object, and the saved value and url fields ride along in this object.
 */
package app.repository;

public final class GBCallContinuation extends bc.c_2 {
    public LinkRepositoryImpl savedRepository;
    public Object savedValue;
    public String savedUrl;
    public Object result;
    public int label;
    public final LinkRepositoryImpl repository;

    public GBCallContinuation(LinkRepositoryImpl linkRepositoryImpl, bc.c_2 completion) {
        super(completion);
        this.repository = linkRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object createLocalLink = this.repository.createLocalLink(null, null, null, null, false, this);
        // Only the COROUTINE_SUSPENDED marker leaves unwrapped.
        return createLocalLink == ac.a_2.COROUTINE_SUSPENDED ? createLocalLink : new vb.i_2(createLocalLink);
    }
}
