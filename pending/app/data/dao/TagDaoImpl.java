package app.data.dao;

import com.elnodor.data.local.database.ShaarliDatabase_Impl;

import java.util.TreeMap;

public final class TagDaoImpl implements TagDao {
    public final ShaarliDatabase_Impl database;
    public final ReminderInsertAdapter insertAdapter;
    public final SqlStatement incrementStatement;
    public final SqlStatement decrementStatement;

    public TagDaoImpl(ShaarliDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new ReminderInsertAdapter(database, 3);
        new EntityUpdateAdapter(database, 1);
        // 19 and 20 select the increment and decrement SQL in SqlStatement.
        this.incrementStatement = new SqlStatement(database, 19);
        this.decrementStatement = new SqlStatement(database, 20);
        new SqlStatement(database, 21);
        new SqlStatement(database, 22);
        new SqlStatement(database, 23);
    }

    public final s5.g_2 observeTags() {
        TreeMap queryPool = y4.r_2.p;
        // Most-used tags come first, with ties sorted by name ascending. For example, a(3), b(5),
        // c(3) comes out as b, a, c.
        y4.r_2 query = o5.s_2.g(0, "SELECT * FROM tags ORDER BY occurrences DESC, name ASC");
        // classId 0 makes call() leave statement.e() to finalize(), so the same query can run on
        // every call.
        return a.a_2.r(this.database, false, new String[]{"tags"}, new TagQueryCallable(this, query, 0));
    }
}
