/*
 * Runs one of two suspend bodies, chosen by `id`. Id 0 counts the rows of a LinkPagingSource
 * query, stores that total and loads one page. Id 1 starts a WorkerSession timer using the
 * worker's initial timeout. `invoke` makes a fresh copy bound to the given continuation through
 * `create` and then runs its body at once. `first`, `second` and `id` carry over unchanged to the
 * copy.
 */
package app.tasks

import androidx.glance.session.SessionWorker
import coroutines.SuspendBlock
import kotlin.coroutines.Continuation
import app.data.dao.LinkPagingSource
import pagingutil.RowConverter
import queries.QueryUtil
import androidx.room.RoomSQLiteQuery
import androidx.paging.PagingSource
import work.WorkerSession
import work.timeouts

/**
 * The arity passed to SuspendBlock is 1, matching the single continuation argument that `invoke`
 * receives.
 */
class PagedQueryCoroutine(
    val first: Any?,
    val second: Any?,
    completion: Continuation<Any?>?,
    val id: Int
) : SuspendBlock(1, completion), (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>): Continuation<*> {
        // Casting here makes a mismatched `first` or `second` fail as soon as a copy is created.
        return when (id) {
            0 -> {
                PagedQueryCoroutine(first as LinkPagingSource, second as PagingSource.LoadParams<Int>, completion as Continuation<Any?>, 0)
            }

            else -> {
                PagedQueryCoroutine(first as WorkerSession, second as SessionWorker, completion as Continuation<Any?>, 1)
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        return when (id) {
            0 -> {
                (create(p1 as Continuation<*>) as PagedQueryCoroutine).invokeSuspend(Unit)
            }

            else -> {
                (create(p1 as Continuation<*>) as PagedQueryCoroutine).invokeSuspend(Unit)
                // Id 1 discards the body's result and returns Unit, while id 0 returns the loaded
                // page.
                Unit
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        return when (id) {
            0 -> {
                // The resume result is checked before any query runs.
                QueryUtil.throwOnFailure(result)
                (first as LinkPagingSource).let { source ->
                    val sourceQuery = source.query
                    val db = source.database
                    // Wraps the page query as a subquery. For example, `SELECT * FROM links WHERE
                    // tag = ?` becomes `SELECT COUNT(*) FROM ( SELECT * FROM links WHERE tag = ?
                    // )`. Because the argument count is the same, copyArgumentsFrom binds the same
                    // values.
                    val countSql = "SELECT COUNT(*) FROM ( " + sourceQuery.sql + " )"
                    val queryPool = RoomSQLiteQuery.queryPool
                    val stmt = QueryUtil.acquire(sourceQuery.argCount, countSql)
                    stmt.copyArgumentsFrom(sourceQuery)
                    val cursor = db.query(stmt)
                    // An empty cursor counts as 0 rows. The finally block closes the cursor and
                    // releases the statement even if reading the count throws.
                    val totalCount = try {
                        if (cursor.moveToFirst()) {
                            cursor.getInt(0)
                        } else {
                            0
                        }
                    } finally {
                        cursor.close()
                        stmt.release()
                    }

                    // The total is stored before the page loads. The page loader gets the same
                    // total and a reference of id 0, which maps cursor rows through `convertRows`.
                    source.generation.set(totalCount)
                    val page = RowConverter.loadPage(
                        second as PagingSource.LoadParams<Int>,
                        sourceQuery,
                        db,
                        totalCount,
                        ViewModelFunctionReference(1, source, LinkPagingSource::class.java, "convertRows",
                            "convertRows(Landroid/database/Cursor;)Ljava/util/List;", 0, 0)
                    )

                    page
                }
            }

            else -> {
                // Checks the resume result before starting the timer.
                QueryUtil.throwOnFailure(result)
                ((first as WorkerSession).startTimer((second as SessionWorker).timeouts.initialTimeout))
                Unit
            }
        }
    }
}
