/*
 * Cancellation exception that carries a DelegatingHolder, which code catching it can read.
 */
package app.media;

import java.util.concurrent.CancellationException;

public final class LoadCancellationException extends CancellationException {
    public final DelegatingHolder loadState;

    public LoadCancellationException(DelegatingHolder loadState) {
        this.loadState = loadState;
    }
}
