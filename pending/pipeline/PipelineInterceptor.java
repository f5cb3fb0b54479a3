package pipeline;

import od.e0_2;
import od.u_2;

import td.f_2;

/**
 * Passes the chain's own e value straight into its b call, unchanged; adds nothing itself.
 */
public final class PipelineInterceptor implements u_2 {
    @Override
    public final e0_2 a(final f_2 chain) {
        return chain.b(chain.e);
    }
}
