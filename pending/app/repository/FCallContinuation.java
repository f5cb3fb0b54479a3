package app.repository;

import com.elnodor.data.local.entity.TodoEntity;

public final class FCallContinuation extends bc.c_2 {
    public long savedId;
    public TodoRepositoryImpl savedRepository;
    public TodoEntity savedTodo;
    public Object result;
    public int label;
    public final TodoRepositoryImpl repository;

    public FCallContinuation(TodoRepositoryImpl todoRepositoryImpl, bc.c_2 completion) {
        super(completion);
        this.repository = todoRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object snoozeTodo = this.repository.snoozeTodo(0L, 0L, this);
        // The suspension marker is returned untouched; a completed result is wrapped in vb.i_2.
        return snoozeTodo == ac.a_2.COROUTINE_SUSPENDED ? snoozeTodo : new vb.i_2(snoozeTodo);
    }
}
