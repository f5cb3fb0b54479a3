/*
 * Suspended state for LinkRepositoryImpl.addTagsToLink; resuming calls addTagsToLink(0, null,
 * null, null, this) and returns the marker as-is or the result wrapped in vb.i_2.
 */
package app.repository;

import java.util.Iterator;
import java.util.List;

public final class MCallContinuation extends bc.c_2 {
    public LinkRepositoryImpl savedRepository;
    /**
     * A tag List, its Iterator, a current tag and an index can all be kept here, so more than one
     * step's locals survive a suspension; none is assigned in this class.
     */
    public List savedTags;
    public Iterator savedIterator;
    public String savedTag;
    public int savedId;
    public int savedIndex;
    public Object result;
    public int label;
    public final LinkRepositoryImpl repository;

    public MCallContinuation(LinkRepositoryImpl linkRepositoryImpl, bc.c_2 completion) {
        super(completion);
        this.repository = linkRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object addTagsToLink = this.repository.addTagsToLink(0, null, null, null, this);
        return addTagsToLink == ac.a_2.COROUTINE_SUSPENDED ? addTagsToLink : new vb.i_2(addTagsToLink);
    }
}
