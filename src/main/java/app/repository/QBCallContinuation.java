package app.repository;

public final class QBCallContinuation extends bc.c_2 {
    public TodoRepositoryImpl savedRepository;
    public Object result;
    public int label;
    public final TodoRepositoryImpl repository;

    public QBCallContinuation(TodoRepositoryImpl todoRepositoryImpl, bc.c_2 completion) {
        super(completion);
        this.repository = todoRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Returns getTodo's result directly, unlike the wrapping continuations, so the suspend
        // marker and a value come back unchanged.
        return this.repository.getTodo(0L, this);
    }
}
