package app.repository;

import com.elnodor.data.local.entity.TodoEntity;

public final class ACallContinuation extends bc.c_2 {
    public long savedId;
    public TodoRepositoryImpl savedRepository;
    public TodoEntity savedTodo;
    public Object result;
    public int label;
    public final TodoRepositoryImpl repository;

    public ACallContinuation(TodoRepositoryImpl todoRepositoryImpl, bc.c_2 completion) {
        super(completion);
        this.repository = todoRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set and the low bits are kept, so label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        Object deleteTodo = this.repository.deleteTodo(0L, this);
        return deleteTodo == ac.a_2.COROUTINE_SUSPENDED ? deleteTodo : new vb.i_2(deleteTodo);
    }
}
