/*
 * A suspendable mapper from a LinkEntity to whatever LinkRepositoryImpl.toShaarliLink returns.
 * invoke builds a fresh copy through create, which carries over the repository and variant and
 * stores the argument in item, then runs invokeSuspend on that copy.
 */
package app.repository;

import com.elnodor.data.local.entity.LinkEntity;

import java.text.SimpleDateFormat;

public final class LinkEntitySuspendLambda extends bc.j_2 implements ic.e_2 {
    /**
     * Holds the entity being mapped; within this class only create assigns it, so invokeSuspend
     * reads the copy's own item.
     */
    public Object item;
    // Variant index (0, 1 or 2); every variant maps a LinkEntity to a link.
    public final int variant;
    public final LinkRepositoryImpl repository;

    public LinkEntitySuspendLambda(LinkRepositoryImpl linkRepositoryImpl, zb.d_2 completion, int variant) {
        super(2, completion);
        this.variant = variant;
        this.repository = linkRepositoryImpl;
    }

    @Override
    public final zb.d_2 create(Object obj, zb.d_2 completion) {
        LinkEntitySuspendLambda linkEntitySuspendLambda = new LinkEntitySuspendLambda(this.repository, completion, this.variant);
        linkEntitySuspendLambda.item = obj;
        return linkEntitySuspendLambda;
    }

    @Override
    public final Object invoke(Object entity, Object completion) {
        // The cast throws ClassCastException for a non-LinkEntity argument before any copy is
        // made.
        return ((LinkEntitySuspendLambda) create((LinkEntity) entity, (zb.d_2) completion)).invokeSuspend(vb.w.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ac.a_2 coroutineSuspended = ac.a_2.COROUTINE_SUSPENDED;
        o5.s_2.M(obj);
        // Both branches end in toShaarliLink on the same item, so the mapped value does not depend
        // on variant.
        switch (this.variant) {
            case 0: {
                LinkEntity linkEntity = (LinkEntity) this.item;
                SimpleDateFormat simpleDateFormat = LinkRepositoryImpl.dateFormat;
                this.repository.getClass();
                return LinkRepositoryImpl.toShaarliLink(linkEntity);
            }
            default:
                return LinkRepositoryImpl.toShaarliLink((LinkEntity) this.item);
        }
    }
}
