/*
 * Suspended state for AiEnrichmentService.brainDumpOnIo, holding only the resume value, label and
 * service; resuming calls brainDumpOnIo(null, this).
 */
package app.repository;

public final class ECallContinuation extends bc.c_2 {
    public Object result;
    public int label;
    public final AiEnrichmentService service;

    public ECallContinuation(AiEnrichmentService aiEnrichmentService, bc.c_2 completion) {
        super(completion);
        this.service = aiEnrichmentService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE has only bit 31 set, so a label of 3 reads -2147483645 afterwards.
        this.label |= Integer.MIN_VALUE;
        Object brainDumpOnIo = this.service.brainDumpOnIo(null, this);
        return brainDumpOnIo == ac.a_2.COROUTINE_SUSPENDED ? brainDumpOnIo : new vb.i_2(brainDumpOnIo);
    }
}
