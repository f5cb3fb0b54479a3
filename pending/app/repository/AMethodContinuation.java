/*
 * Suspended state for AiEnrichmentService.brainDump, holding a saved service and name; resuming
 * records the value, flags label and calls the static brainDump again with this object last.
 */
package app.repository;

public final class AMethodContinuation extends bc.c_2 {
    public AiEnrichmentService savedService;
    public String savedName;
    public Object result;
    public int label;
    public final AiEnrichmentService service;

    public AMethodContinuation(AiEnrichmentService aiEnrichmentService, bc.c_2 completion) {
        super(completion);
        this.service = aiEnrichmentService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // brainDump's result is returned unwrapped.
        return AiEnrichmentService.brainDump(this.service, null, null, null, this);
    }
}
