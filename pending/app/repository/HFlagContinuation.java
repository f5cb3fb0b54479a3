package app.repository;

import com.elnodor.data.local.entity.TodoEntity;

public final class HFlagContinuation extends bc.c_2 {
    public boolean savedFlag;
    public TodoRepositoryImpl savedRepository;
    public TodoEntity savedTodo;
    public Object result;
    public int label;
    public final TodoRepositoryImpl repository;

    public HFlagContinuation(TodoRepositoryImpl todoRepositoryImpl, bc.c_2 completion) {
        super(completion);
        this.repository = todoRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing sets the sign bit while the state number stays in the low bits, so 1 becomes
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        Object done = this.repository.setDone(0L, false, this);
        return done == ac.a_2.COROUTINE_SUSPENDED ? done : new vb.i_2(done);
    }
}
