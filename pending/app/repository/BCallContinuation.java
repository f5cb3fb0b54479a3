/*
 * Suspended state for ShaarliLoginRepository.saveAndTestConnection; resuming re-enters that method
 * with null for both other arguments and this object, which has a savedRepository slot for the
 * repository.
 */
package app.repository;

public final class BCallContinuation extends bc.c_2 {
    public ShaarliLoginRepository savedRepository;
    public Object result;
    public int label;
    public final ShaarliLoginRepository repository;

    public BCallContinuation(ShaarliLoginRepository shaarliLoginRepository, bc.c_2 completion) {
        super(completion);
        this.repository = shaarliLoginRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object saveAndTestConnection = this.repository.saveAndTestConnection(null, null, this);
        // Only the COROUTINE_SUSPENDED marker goes back untouched; a finished result is wrapped in
        // vb.i_2.
        return saveAndTestConnection == ac.a_2.COROUTINE_SUSPENDED ? saveAndTestConnection : new vb.i_2(saveAndTestConnection);
    }
}
