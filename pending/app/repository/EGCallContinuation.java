/*
 * Suspended state for LinkRepositoryImpl.getLinks; resuming calls getLinks with this object as its
 * sole argument and hands back the suspension marker unchanged or the result wrapped in vb.i_2.
 */
package app.repository;

public final class EGCallContinuation extends bc.c_2 {
    public LinkRepositoryImpl savedRepository;
    public Object result;
    public int label;
    public final LinkRepositoryImpl repository;

    public EGCallContinuation(LinkRepositoryImpl linkRepositoryImpl, bc.c_2 completion) {
        super(completion);
        this.repository = linkRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object links = this.repository.getLinks(this);
        return links == ac.a_2.COROUTINE_SUSPENDED ? links : new vb.i_2(links);
    }
}
