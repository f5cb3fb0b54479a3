/*
 * Load state for a failed load, carrying the exception that caused it; endOfPaginationReached is
 * always false.
 */
package app.media;

public final class ErrorState extends LoadState2 {
    public final Exception error;

    public ErrorState(Exception error) {
        super(false);
        this.error = error;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof ErrorState)) {
            return false;
        } else {
            ErrorState loadStateError = (ErrorState) obj;
            // Errors are compared with equals. Throwable does not override equals, so two distinct
            // exception objects are unequal even if their messages match.
            if (this.endOfPaginationReached == loadStateError.endOfPaginationReached && error.equals(loadStateError.error)) {
                return true;
            }
        }

        return false;
    }

    public final int hashCode() {
        // Adds the error's hash to the flag's hash, so states that are equal also get equal hash
        // codes.
        return error.hashCode() + Boolean.hashCode(endOfPaginationReached);
    }

    public final String toString() {
        return "Error(endOfPaginationReached=" + endOfPaginationReached + ", error=" + error + ")";
    }
}
