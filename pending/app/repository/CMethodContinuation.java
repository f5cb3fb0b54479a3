/*
 * Suspended state for AiEnrichmentService.enrichUrl; resuming records the value, flags label and
 * returns whatever the static enrichUrl gives back when re-entered with the service, nulls and
 * this object.
 */
package app.repository;

public final class CMethodContinuation extends bc.c_2 {
    public AiEnrichmentService savedService;
    public Object result;
    public int label;
    public final AiEnrichmentService service;

    public CMethodContinuation(AiEnrichmentService aiEnrichmentService, bc.c_2 completion) {
        super(completion);
        this.service = aiEnrichmentService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AiEnrichmentService.enrichUrl(this.service, null, null, null, this);
    }
}
