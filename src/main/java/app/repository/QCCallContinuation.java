package app.repository;

public final class QCCallContinuation extends bc.c_2 {
    public TodoRepositoryImpl savedRepository;
    public Object result;
    public int label;
    public final TodoRepositoryImpl repository;

    public QCCallContinuation(TodoRepositoryImpl todoRepositoryImpl, bc.c_2 completion) {
        super(completion);
        this.repository = todoRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // getTodoByShaarliLinkUrl's result comes back unwrapped, whether it is the suspend marker
        // or a value.
        return this.repository.getTodoByShaarliLinkUrl(null, this);
    }
}
