/*
 * Implements LocalMusicDao by hand on a RoomDatabase. Three adapters hold the SQL and parameter
 * binding for insert, delete by id and update by id. Batch writes go through
 * CoroutinesRoom.execute in a transaction, delegated to LocalMusicBatchCallable, which reads
 * database, insertAdapter and deleteAdapter from this object. Reads acquire a RoomSQLiteQuery and
 * run it through QueryCallable with a selector number, or through an inline Callable, and cast the
 * result.
 */
package calrelor

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import entity.LocalMusic
import androidx.room.util.query
import musicdb.QueryCallable
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

internal class LocalMusicDaoImpl(
    val database: RoomDatabase
) : LocalMusicDao {

    /* =========================
     * insert
     * ========================= */

    class InsertAdapter(database: RoomDatabase) : EntityInsertionAdapter<LocalMusic>(database) {
        override fun createQuery(): String {
            // OR ABORT makes a constraint conflict, such as a duplicate id, throw, so the
            // surrounding batch transaction rolls back. Placeholders follow the column order bound
            // below.
            return "INSERT OR ABORT INTO `LocalMusic` (`mediaId`,`musicPath`,`musicName`,`durationMs`,`sortOrder`,`id`) VALUES (?,?,?,?,?,?)"
        }

        public override fun bind(
            statement: SupportSQLiteStatement,
            value: LocalMusic
        ) {
            // Indices are 1-based and match the column list; mediaId, durationMs and sortOrder are
            // always bound as longs.
            statement.bindLong(1, value.mediaId)

            val musicPath = value.musicPath
            if (musicPath == null) {
                statement.bindNull(2)
            } else {
                statement.bindString(2, musicPath)
            }

            val musicName = value.musicName
            if (musicName == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, musicName)
            }

            statement.bindLong(4, value.durationMs)
            statement.bindLong(5, value.sortOrder)

            // A null id binds NULL into the `id` column.
            val id = value.id
            if (id == null) {
                statement.bindNull(6)
            } else {
                statement.bindLong(6, id.toLong())
            }
        }
    }

    val insertAdapter = InsertAdapter(database)

    /* =========================
     * delete
     * ========================= */

    class DeleteAdapter(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<LocalMusic>(database) {
        override fun createQuery(): String {
            // Only the id takes part in matching; the entity's other fields are ignored.
            return "DELETE FROM `LocalMusic` WHERE `id` = ?"
        }

        public override fun bind(statement: SupportSQLiteStatement, value: LocalMusic) {
            val id = value.id
            if (id == null) statement.bindNull(1) else statement.bindLong(1, id.toLong())
        }
    }

    val deleteAdapter = DeleteAdapter(database)

    /* =========================
     * update
     * ========================= */

    class UpdateAdapter(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<LocalMusic>(database) {
        override fun createQuery(): String {
            // The id is written back to itself and also used in WHERE. For id 5 this runs SET …
            // `id` = 5 WHERE `id` = 5, so the key never changes; a null id matches no row.
            return "UPDATE OR ABORT `LocalMusic` SET `mediaId` = ?,`musicPath` = ?,`musicName` = ?,`durationMs` = ?,`sortOrder` = ?,`id` = ? WHERE `id` = ?"
        }

        public override fun bind(
            statement: SupportSQLiteStatement,
            value: LocalMusic
        ) {
            statement.bindLong(1, value.mediaId)

            val musicPath = value.musicPath
            if (musicPath == null) {
                statement.bindNull(2)
            } else {
                statement.bindString(2, musicPath)
            }

            val musicName = value.musicName
            if (musicName == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, musicName)
            }

            statement.bindLong(4, value.durationMs)
            statement.bindLong(5, value.sortOrder)

            val id = value.id
            if (id == null) {
                statement.bindNull(6)
            } else {
                statement.bindLong(6, id.toLong())
            }

            // Parameter 7 is the WHERE key, bound from the same id as parameter 6.
            if (id == null) {
                statement.bindNull(7)
            } else {
                statement.bindLong(7, id.toLong())
            }
        }
    }

    val updateAdapter = UpdateAdapter(database)

    /* =========================
     * suspend API
     * ========================= */

    override suspend fun insertMusic(entities: List<LocalMusic>) {
        // The true flag asks CoroutinesRoom to run the callable inside a transaction; mode 0
        // selects insert.
        CoroutinesRoom.execute(
            database,
            true,
            LocalMusicBatchCallable(this, entities, 0)
        )
    }

    /**
     * Mode 1 selects the delete branch.
     */
    override suspend fun deleteMusic(entities: List<LocalMusic>) {
        CoroutinesRoom.execute(
            database,
            true,
            LocalMusicBatchCallable(this, entities, 1)
        )
    }

    override suspend fun updateMusic(entity: LocalMusic) {
        CoroutinesRoom.execute(
            database,
            true,
            object : Callable<Unit> {
                override fun call() {
                    database.beginTransaction()
                    try {
                        val stmt = updateAdapter.acquire()
                        try {
                            updateAdapter.bind(stmt, entity)
                            stmt.executeUpdateDelete()
                        } finally {
                            // Runs even when bind or executeUpdateDelete throws.
                            updateAdapter.release(stmt)
                        }
                        // Reached only after the update returns; if bind or execute throws,
                        // endTransaction runs unmarked and rolls back.
                        database.openHelper.writableDatabase.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                }
            }
        )
    }

    /* =========================
     * queries
     * ========================= */

    override suspend fun getAll(): MutableList<LocalMusic> {
        // Ascending by sortOrder, so the list order follows the stored sort values.
        val sql = "SELECT * FROM LocalMusic ORDER BY sortOrder"
        // No bind arguments, since the SQL has no placeholders.
        val st = RoomSQLiteQuery.acquire(sql, 0)

        // Passed to execute so the running query can be cancelled when the coroutine is cancelled.
        val signal = CancellationSignal()
        val callable =
            QueryCallable(this, st, 1)

        return CoroutinesRoom.execute(
            database,
            false,
            signal,
            callable
        ) as MutableList<LocalMusic>
    }

    override suspend fun getCount(): Int {
        // COUNT(id) counts only rows whose id is not NULL.
        val sql = "SELECT COUNT(id) FROM LocalMusic"
        val st = RoomSQLiteQuery.acquire(sql, 0)

        val signal = CancellationSignal()
        val callable =
            QueryCallable(this, st, 0)

        return CoroutinesRoom.execute(
            database,
            false,
            signal,
            callable
        ) as Int
    }

    override suspend fun getMinSortOrder(): Long? {
        // On an empty table MIN still returns one row, holding NULL.
        val sql = "SELECT MIN(sortOrder) FROM LocalMusic"
        val st = RoomSQLiteQuery.acquire(sql, 0)

        val signal = CancellationSignal()
        val callable =
            object : Callable<Long?> {
                override fun call(): Long? {
                    val cursor =
                        query(database, st, false, null)
                    return try {
                        // The isNull check makes an empty table give null rather than 0, which
                        // getLong would return for a NULL column.
                        if (!cursor.moveToFirst()) return null
                        if (cursor.isNull(0)) null else cursor.getLong(0)
                    } finally {
                        // Both run in finally, so the pooled query is released even when reading
                        // throws; st must not be used after this.
                        cursor.close()
                        st.release()
                    }
                }
            }

        return CoroutinesRoom.execute(
            database,
            false,
            signal,
            callable
        )
    }

    override suspend fun getMaxSortOrder(): Long? {
        // As with MIN, an empty table yields a single NULL.
        val sql = "SELECT MAX(sortOrder) FROM LocalMusic"
        val st = RoomSQLiteQuery.acquire(sql, 0)

        val signal = CancellationSignal()
        val callable =
            QueryCallable(this, st, 2)

        return CoroutinesRoom.execute(
            database,
            false,
            signal,
            callable
        ) as Long?
    }
}
