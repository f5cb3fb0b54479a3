/*
 * Coroutine context element that receives uncaught coroutine exceptions and does nothing with
 * them. It is registered under the key passed to its constructor.
 */
package app.ktor.util;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public CoroutineErrorHandler(CoroutineContext.Key context) {
        super(context);
    }

    // Exceptions are deliberately ignored
    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {

    }
}
