/*
 * Suspended state for AiEnrichmentService.enrichOnIo; resuming calls enrichOnIo(null, null, this),
 * passing the suspension marker straight back and wrapping any finished result in vb.i_2.
 */
package app.repository;

public final class GCallContinuation extends bc.c_2 {
    public Object result;
    public int label;
    public final AiEnrichmentService service;

    public GCallContinuation(AiEnrichmentService aiEnrichmentService, bc.c_2 completion) {
        super(completion);
        this.service = aiEnrichmentService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object enrichOnIo = this.service.enrichOnIo(null, null, this);
        return enrichOnIo == ac.a_2.COROUTINE_SUSPENDED ? enrichOnIo : new vb.i_2(enrichOnIo);
    }
}
