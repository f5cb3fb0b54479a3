package app.repository;

public final class BrainDumpStateLambda extends bc.c_2 {
    /**
     * Receiver, argument, value and id are held across the suspension inside syncMirrorLink.
     */
    public Object savedReceiver;
    public Object savedArgument;
    public Object savedValue;
    public long savedId;
    public Object result;
    public int label;
    public final TodoRepositoryImpl repository;

    public BrainDumpStateLambda(TodoRepositoryImpl todoRepositoryImpl, bc.c_2 completion) {
        super(completion);
        this.repository = todoRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The result is returned unwrapped, the suspend marker included.
        return this.repository.syncMirrorLink(null, this);
    }
}
