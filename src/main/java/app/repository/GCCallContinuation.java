/*
 * Suspended state for LinkRepositoryImpl.saveLink, with fields for url, title, description, tag
 * List and private flag; resuming calls saveLink with four nulls, two falses, a null and this
 * object.
 */
package app.repository;

import java.util.List;

public final class GCCallContinuation extends bc.c_2 {
    public LinkRepositoryImpl savedRepository;
    public String savedUrl;
    public String savedTitle;
    public String savedDescription;
    public List savedTags;
    public boolean savedPrivate;
    public Object result;
    public int label;
    public final LinkRepositoryImpl repository;

    public GCCallContinuation(LinkRepositoryImpl linkRepositoryImpl, bc.c_2 completion) {
        super(completion);
        this.repository = linkRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // saveLink's return, marker or not, goes back unwrapped.
        return this.repository.saveLink(null, null, null, null, false, false, null, this);
    }
}
