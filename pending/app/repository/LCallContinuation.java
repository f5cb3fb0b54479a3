/*
 * Suspended state for LinkRepositoryImpl.updateLink, with a field for each of its link values:
 * url, title, description, tag List and private flag. Resuming calls updateLink(0, null, null,
 * null, null, false, this).
 */
package app.repository;

import java.util.List;

public final class LCallContinuation extends bc.c_2 {
    public LinkRepositoryImpl savedRepository;
    public String savedUrl;
    public String savedTitle;
    public String savedDescription;
    public List savedTags;
    public boolean savedPrivate;
    public Object result;
    public int label;
    public final LinkRepositoryImpl repository;

    public LCallContinuation(LinkRepositoryImpl linkRepositoryImpl, bc.c_2 completion) {
        super(completion);
        this.repository = linkRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object updateLink = this.repository.updateLink(0, null, null, null, null, false, this);
        // A result that is not the COROUTINE_SUSPENDED marker is wrapped in vb.i_2 before it
        // leaves.
        return updateLink == ac.a_2.COROUTINE_SUSPENDED ? updateLink : new vb.i_2(updateLink);
    }
}
