/*
 * Suspended state for LinkRepositoryImpl.getLinksByTag, keeping the repository and a tag name
 * alongside label; resuming re-enters getLinksByTag with a null tag and this object.
 */
package app.repository;

public final class GNameContinuation extends bc.c_2 {
    public LinkRepositoryImpl savedRepository;
    public String savedTagName;
    public Object result;
    public int label;
    public final LinkRepositoryImpl repository;

    public GNameContinuation(LinkRepositoryImpl linkRepositoryImpl, bc.c_2 completion) {
        super(completion);
        this.repository = linkRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object linksByTag = this.repository.getLinksByTag(null, this);
        // A null from getLinksByTag is not the marker, so it is wrapped like any other result.
        return linksByTag == ac.a_2.COROUTINE_SUSPENDED ? linksByTag : new vb.i_2(linksByTag);
    }
}
