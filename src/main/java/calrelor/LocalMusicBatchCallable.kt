/*
 * Runs a batch insert or delete of LocalMusic rows as one transaction, using the database and
 * adapters exposed by LocalMusicDaoImpl. The DAO builds it with mode 0 for insert and mode 1 for
 * delete.
 */
package calrelor

import entity.LocalMusic
import java.util.concurrent.Callable

internal class LocalMusicBatchCallable(
    private val dao: LocalMusicDaoImpl,
    private val entities: List<LocalMusic>,
    private val mode: Int
) : Callable<Any?> {

    override fun call(): Any? {
        // Only 0 inserts; every other mode value, not just 1, takes the delete branch.
        return when (mode) {
            // INSERT
            0 -> {
                val db = dao.database
                db.beginTransaction()
                try {
                    val adapter = dao.insertAdapter
                    // One compiled statement is acquired once and reused for every entity; each
                    // bind overwrites the previous row's parameters.
                    val stmt = adapter.acquire()
                    try {
                        for (item in entities) {
                            adapter.bind(stmt, item)
                            stmt.executeInsert()
                        }
                    } finally {
                        // Returned in finally so the statement goes back to the adapter even when
                        // a row throws.
                        adapter.release(stmt)
                    }
                    // Reached only if every row succeeded. An exception skips this and goes
                    // straight to endTransaction in the finally block.
                    db.openHelper.writableDatabase.setTransactionSuccessful()
                } finally {
                    // Without the success mark this rolls back the whole batch: if the third of
                    // five inserts aborts, the first two are undone too.
                    db.endTransaction()
                }
                Unit
            }

            // DELETE
            else -> {
                val db = dao.database
                db.beginTransaction()
                try {
                    val adapter = dao.deleteAdapter
                    val stmt = adapter.acquire()
                    try {
                        for (item in entities) {
                            val id = item.id
                            // The id is bound by hand rather than through deleteAdapter.bind, with
                            // the same null handling; a NULL id matches no row under `id = ?`.
                            if (id == null) stmt.bindNull(1) else stmt.bindLong(1, id.toLong())
                            stmt.executeUpdateDelete()
                        }
                    } finally {
                        adapter.release(stmt)
                    }
                    db.openHelper.writableDatabase.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                Unit
            }
        }
    }
}
