package zenrilio

import android.database.Cursor
import android.os.Build
import android.util.Log
import androidx.room.RoomDatabase
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.util.TreeMap
import zenrilio.TableInfo.ForeignKey
import zenrilio.TableInfo.Index
import sasuajgcmer.ChatReportViewModel

internal fun FrameworkSQLiteDatabase.readIndexInfo(tableName: String, unique: Boolean): Index? {
    return query("PRAGMA index_xinfo(`$tableName`)").use { cursor ->
        val seqnoColumnIndex = cursor.getColumnIndex("seqno")
        val cidColumnIndex = cursor.getColumnIndex("cid")
        val nameColumnIndex = cursor.getColumnIndex("name")
        val descColumnIndex = cursor.getColumnIndex("desc")
        if (seqnoColumnIndex == -1 || cidColumnIndex == -1 || nameColumnIndex == -1 || descColumnIndex == -1) {
            return null
        }
        // TreeMaps keyed by seqno give columns in index order whatever order the rows arrive in:
        // rows (1, b) then (0, a) yield [a, b].
        val orderedIndexColumns: MutableMap<Int, String> =
            TreeMap<Int, String>()
        val orderedColumnTypes: MutableMap<Int, String> =
            TreeMap<Int, String>()
        while (cursor.moveToNext()) {
            // original column index in table definition.
            val columnIndex = cursor.getInt(cidColumnIndex)
            // Rows with a negative cid, such as the rowid (-1) or an expression (-2), are not
            // named table columns and are left out.
            if (columnIndex < 0) {
                continue
            }
            val seqno = cursor.getInt(seqnoColumnIndex)
            val columnName = cursor.getString(nameColumnIndex)
            val orderType = if (cursor.getInt(descColumnIndex) > 0) "DESC" else "ASC"

            orderedIndexColumns[seqno] = columnName
            orderedColumnTypes[seqno] = orderType
        }
        Index(
            tableName,
            unique,
            orderedIndexColumns.values.toList(),
            orderedColumnTypes.values.toList()
        )
    }
}

internal fun readForeignKeys(cursor: Cursor): List<ForeignKey> {
    val idColumnIndex = cursor.getColumnIndex("id")
    val seqColumnIndex = cursor.getColumnIndex("seq")
    val fromColumnIndex = cursor.getColumnIndex("from")
    val toColumnIndex = cursor.getColumnIndex("to")
    // Reads from the cursor's current position onward and leaves the cursor open. Column indexes
    // are not checked for -1 here.
    return mutableListOf<ForeignKey>().apply {
        while (cursor.moveToNext()) {
            val id = cursor.getInt(idColumnIndex)
            val seq = cursor.getInt(seqColumnIndex)
            val fromColumn = cursor.getString(fromColumnIndex)
            val toColumn = cursor.getString(toColumnIndex)
            add(ForeignKey(id, seq, fromColumn, toColumn))
        }
    }.sorted()
}

fun getColumnIndexOrThrow(c: Cursor, name: String): Int {
    var index = c.getColumnIndex(name)
    if (index < 0) {
        index = c.getColumnIndex("`$name`")
    }
    if (index < 0) {
        index = -1
        // On API 25 and below, also accept column names qualified with a table prefix.
        if (Build.VERSION.SDK_INT <= 25 && name.isNotEmpty()) {
            val columnNames = c.columnNames
            val dotSuffix = ".$name"
            val backtickSuffix = ".$name`"
            for ((i, columnName) in columnNames.withIndex()) {
                // The length check needs at least one character plus the dot before the name. For
                // name id, u.id (length 4) matches, and `u.id` matches through the backtick
                // suffix.
                if (columnName.length >= name.length + 2 &&
                    (columnName.endsWith(dotSuffix) ||
                        (columnName[0] == '`' && columnName.endsWith(backtickSuffix)))
                ) {
                    index = i
                    break
                }
            }
        }
    }
    if (index >= 0) {
        return index
    }
    // The column list only feeds the error message, so a failure collecting it falls back to
    // unknown instead of hiding the missing-column error.
    val availableColumns = try {
        c.columnNames.joinToString()
    } catch (e: Exception) {
        Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
        "unknown"
    }
    throw IllegalArgumentException("column '$name' does not exist. Available columns: $availableColumns")
}

/***
 * Reads the user version number out of the database header from the given file.
 */
@Throws(IOException::class)
fun readVersion(databaseFile: File): Int {
    FileInputStream(databaseFile).channel.use { input ->
        val buffer = ByteBuffer.allocate(4)
        // Takes a shared lock on the four header bytes at offset 60, where SQLite stores the user
        // version. The lock ends when the channel is closed.
        input.tryLock(60, 4, true)
        input.position(60)
        if (input.read(buffer) != 4) {
            throw IOException("Bad database header, unable to read 4 bytes at offset 60")
        }
        // Rewinds so getInt reads the four bytes just filled rather than past them.
        buffer.rewind()
        return buffer.int // ByteOrder is BIG_ENDIAN by default
    }
}

fun query(db: RoomDatabase, query: ChatReportViewModel): Cursor {
    // Passes the query straight to Room and returns the cursor still open, leaving it to the
    // caller to close.
    return db.query(query)
}
