/*
 * Base class of the load states, holding whether the end of pagination was reached.
 */
package app.media;

public abstract class LoadState2 {
    public final boolean endOfPaginationReached;

    public LoadState2(boolean endOfPaginationReached) {
        this.endOfPaginationReached = endOfPaginationReached;
    }
}
