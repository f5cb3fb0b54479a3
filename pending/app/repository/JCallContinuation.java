package app.repository;

import com.elnodor.data.local.entity.TodoEntity;

public final class JCallContinuation extends bc.c_2 {
    public TodoRepositoryImpl savedRepository;
    public TodoEntity savedTodo;
    public long savedId;
    public Object result;
    public int label;
    public final TodoRepositoryImpl repository;

    public JCallContinuation(TodoRepositoryImpl todoRepositoryImpl, bc.c_2 completion) {
        super(completion);
        this.repository = todoRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object saveTodo = this.repository.saveTodo(null, this);
        // The marker goes back as-is; any other value is wrapped in vb.i_2.
        return saveTodo == ac.a_2.COROUTINE_SUSPENDED ? saveTodo : new vb.i_2(saveTodo);
    }
}
