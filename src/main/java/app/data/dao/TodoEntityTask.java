package app.data.dao;

import com.elnodor.data.local.entity.TodoEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.room.RoomDatabase;

public final class TodoEntityTask implements Callable {
    public final int caseIndex;
    public final TodoDaoImpl owner;
    public final TodoEntity entity;

    public TodoEntityTask(TodoDaoImpl owner, TodoEntity entity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        switch (this.caseIndex) {
            case 0:
                TodoDaoImpl dao = this.owner;
                RoomDatabase connection = dao.database;
                connection.beginTransaction();

                try {
                    // setTransactionSuccessful is called before the return, so the endTransaction
                    // in finally commits. An exception from the adapter skips that call, and the
                    // insert rolls back.
                    Long id = dao.insertAdapter.insertAndReturnId(this.entity);
                    connection.setTransactionSuccessful();
                    return id;
                } finally {
                    connection.endTransaction();
                }

            case 1:
                TodoDaoImpl dao2 = this.owner;
                RoomDatabase connection2 = dao2.database;
                connection2.beginTransaction();

                try {
                    dao2.deleteAdapter.handle(this.entity);
                    connection2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    connection2.endTransaction();
                }

            default:
                TodoDaoImpl dao3 = this.owner;
                RoomDatabase connection3 = dao3.database;
                connection3.beginTransaction();

                try {
                    dao3.updateAdapter.handle(this.entity);
                    connection3.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    connection3.endTransaction();
                }
        }
    }
}
