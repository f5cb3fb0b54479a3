/*
 * Suspended state for AiEnrichmentService.suggestTags: resuming saves the value, sets the top bit
 * of label and calls the static suggestTags with the service, three nulls and this object.
 */
package app.repository;

import org.json.JSONException;

public final class BDefaultContinuation extends bc.c_2 {
    public AiEnrichmentService savedService;
    public Object result;
    public int label;
    public final AiEnrichmentService service;

    public BDefaultContinuation(AiEnrichmentService aiEnrichmentService, bc.c_2 completion) {
        super(completion);
        this.service = aiEnrichmentService;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws JSONException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AiEnrichmentService.suggestTags(this.service, null, null, null, null, this);
    }
}
