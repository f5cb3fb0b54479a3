package pipeline;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;

/**
 * Passes the chain's own request straight on, unchanged; adds nothing itself.
 */
public final class PipelineInterceptor implements Interceptor {
    @Override
    public final Response intercept(final Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
