/*
 * Suspended state for LinkRepositoryImpl.getLink, able to hold the repository, a LinkEntity and an
 * int id between suspensions; resuming calls getLink(0, this).
 */
package app.repository;

import com.elnodor.data.local.entity.LinkEntity;

public final class FEntityContinuation extends bc.c_2 {
    public LinkRepositoryImpl savedRepository;
    public LinkEntity savedLink;
    public int savedId;
    public Object result;
    public int label;
    public final LinkRepositoryImpl repository;

    public FEntityContinuation(LinkRepositoryImpl linkRepositoryImpl, bc.c_2 completion) {
        super(completion);
        this.repository = linkRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object link = this.repository.getLink(0, this);
        // This is an identity check against COROUTINE_SUSPENDED: the marker passes through, and
        // any other value, null included, is wrapped in vb.i_2.
        return link == ac.a_2.COROUTINE_SUSPENDED ? link : new vb.i_2(link);
    }
}
