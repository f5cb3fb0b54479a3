package app.media;

import app.compose.ComposeNodeHelper;

/**
 * Load state for an idle loader. Two NotLoading values are equal exactly when their
 * endOfPaginationReached flags match, and hashCode depends on that flag alone.
 */
public final class NotLoading extends LoadState2 {
    /**
     * Shared idle state in which the end of pagination has been reached.
     */
    public static final NotLoading NOT_LOADING_COMPLETE = new NotLoading(true);
    /**
     * Shared idle state in which the end of pagination has not yet been reached.
     */
    public static final NotLoading NOT_LOADING_INCOMPLETE = new NotLoading(false);

    public NotLoading(boolean endOfPaginationReached) {
        super(endOfPaginationReached);
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof NotLoading)) {
            return false;
        } else {
            return this.endOfPaginationReached == ((NotLoading) obj).endOfPaginationReached;
        }
    }

    public final int hashCode() {
        return Boolean.hashCode(this.endOfPaginationReached);
    }

    public final String toString() {
        return ComposeNodeHelper.appendValue(new StringBuilder("NotLoading(endOfPaginationReached="), this.endOfPaginationReached, ')');
    }
}
