package calrelor

import entity.LocalMusic
import java.util.concurrent.Callable

internal class LocalMusicBatchCallable(
    private val dao: LocalMusicDaoImpl,
    private val entities: List<LocalMusic>,
    private val mode: Int
) : Callable<Any?> {

    override fun call(): Any? {
        // Mode 0 inserts. Every other value takes the delete branch, so 1 is not checked for.
        return when (mode) {
            // INSERT
            0 -> {
                val db = dao.database
                db.saveibgomer()
                try {
                    val adapter = dao.insertAdapter
                    val stmt = adapter.sagnbrlamer()
                    try {
                        // One statement is bound and run once per entity. An empty list runs no
                        // statement but still completes the steps around it.
                        for (item in entities) {
                            adapter.bind(stmt, item)
                            stmt.sagxrfezmer()
                        }
                    } finally {
                        adapter.saeqsudxmer(stmt)
                    }
                    // Reached only if every row succeeded. An exception skips this and goes
                    // straight to samswcjwmer in the finally block.
                    db.sazenipcmer().writableDatabase.saqqpttcmer()
                } finally {
                    db.samswcjwmer()
                }
                Unit
            }

            // DELETE
            else -> {
                val db = dao.database
                db.saveibgomer()
                try {
                    val adapter = dao.deleteAdapter
                    val stmt = adapter.sagnbrlamer()
                    try {
                        for (item in entities) {
                            val id = item.id
                            // A null id binds NULL, and id = NULL is never true in SQL, so such an
                            // entity deletes nothing.
                            if (id == null) stmt.satjtgngmer(1) else stmt.saxozmtlmer(1, id.toLong())
                            stmt.sarubugsmer()
                        }
                    } finally {
                        adapter.saeqsudxmer(stmt)
                    }
                    db.sazenipcmer().writableDatabase.saqqpttcmer()
                } finally {
                    db.samswcjwmer()
                }
                Unit
            }
        }
    }
}
