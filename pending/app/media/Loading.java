/*
 * Load state for a load in progress, compared by value on endOfPaginationReached alone, so any two
 * instances with the same flag are equal and hash alike.
 */
package app.media;

import app.compose.ComposeNodeHelper;

public final class Loading extends LoadState2 {
    /**
     * Shared instance with the flag false; a fresh Loading(false) is equal to it.
     */
    public static final Loading LOADING = new Loading(false);

    public Loading(boolean endOfPaginationReached) {
        super(endOfPaginationReached);
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof Loading)) {
            return false;
        } else {
            return this.endOfPaginationReached == ((Loading) obj).endOfPaginationReached;
        }
    }

    public final int hashCode() {
        return Boolean.hashCode(this.endOfPaginationReached);
    }

    public final String toString() {
        return ComposeNodeHelper.appendValue(new StringBuilder("Loading(endOfPaginationReached="), this.endOfPaginationReached, ')');
    }
}
