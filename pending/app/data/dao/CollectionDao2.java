package app.data.dao;

import com.elnodor.data.local.database.ShaarliDatabase_Impl;

import java.util.TreeMap;

import ai.config.Containers;
import client.HttpClient;
import dbaccess.RoomAccess;
import queries.QueryUtil;
import roomdb.RoomQuery;
import schema.SchemaHolder;

/**
 * Collection DAO whose constructor checks the schema before creating its adapters and statements.
 */
public final class CollectionDao2 implements CollectionDao {
    public final ShaarliDatabase_Impl database;
    public final ReminderInsertAdapter insertAdapter;
    public final ReminderInsertAdapter insertLinkAdapter;
    public final TagStatement deleteAdapter;
    public final SqlStatement updateAdapter;
    public final SqlStatement clearAdapter;

    public CollectionDao2(ShaarliDatabase_Impl database) {
        // Runs first, so a schema that fails verification stops construction before any adapter
        // exists.
        Containers.verify(SchemaHolder.schema);
        this.database = database;
        this.insertAdapter = new ReminderInsertAdapter(database, 0);
        this.insertLinkAdapter = new ReminderInsertAdapter(database, 1);
        this.deleteAdapter = new TagStatement(database, 0);
        this.updateAdapter = new SqlStatement(database, 0);
        new SqlStatement(database, 1);
        new SqlStatement(database, 2);
        this.clearAdapter = new SqlStatement(database, 3);
    }

    @Override
    public final HttpClient getCollections() {
        TreeMap queryPool = RoomQuery.queryPool;
        RoomQuery query = QueryUtil.create(0, "SELECT * FROM collections ORDER BY sort_order ASC, created_at DESC");
        // The table the returned flow is tied to.
        String[] tables = new String[]{"collections"};
        CollectionQueryCallable callable = new CollectionQueryCallable(this, query, 0);
        return RoomAccess.createFlow(this.database, false, tables, callable);
    }

}
