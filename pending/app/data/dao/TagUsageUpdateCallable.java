package app.data.dao;

import java.util.concurrent.Callable;

public final class TagUsageUpdateCallable implements Callable {
    public final TagDaoImpl dao;
    public final long lastUsedAt;
    public final String tagName;

    public TagUsageUpdateCallable(TagDaoImpl tagDaoImpl, long lastUsedAt, String tagName) {
        this.dao = tagDaoImpl;
        this.lastUsedAt = lastUsedAt;
        this.tagName = tagName;
    }

    @Override
    public final Object call() {
        h8.f_2 incrementStatement = this.dao.incrementStatement;
        y4.p_2 database = this.dao.database;
        g5.j_2 compiledStatement = incrementStatement.a();
        // Statement 19 is "occurrences = occurrences + 1, last_used_at = ? WHERE name = ?":
        // lastUsedAt binds to 1 and tagName to 2. A tag at 4 goes to 5; a name with no row updates
        // nothing.
        compiledStatement.k(1, this.lastUsedAt);
        compiledStatement.d(2, this.tagName);
        try {
            database.c();
            try {
                compiledStatement.e();
                database.p();
                return vb.w.a;
            } finally {
                database.k();
            }
        } finally {
            incrementStatement.k(compiledStatement);
        }
    }
}
