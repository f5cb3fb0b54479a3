/*
 * Suspended state for LinkRepositoryImpl.deleteLink, carrying an int id and a saved value across
 * suspensions; resuming calls deleteLink(0, this) and passes on its outcome.
 */
package app.repository;

public final class DCallContinuation extends bc.c_2 {
    public LinkRepositoryImpl savedRepository;
    public Object savedValue;
    public int savedId;
    public Object result;
    public int label;
    public final LinkRepositoryImpl repository;

    public DCallContinuation(LinkRepositoryImpl linkRepositoryImpl, bc.c_2 completion) {
        super(completion);
        this.repository = linkRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object deleteLink = this.repository.deleteLink(0, this);
        // A COROUTINE_SUSPENDED reply is returned as-is; anything else comes back wrapped in
        // vb.i_2.
        return deleteLink == ac.a_2.COROUTINE_SUSPENDED ? deleteLink : new vb.i_2(deleteLink);
    }
}
