/*
 * Runs one prepared Room query on the DAO's database when called, then maps the cursor according
 * to kind. Kind 0 reads the first column of the first row as a nullable Integer. Kind 1 maps every
 * row into a list of LocalMusic. Any other kind reads the first column of the first row as a
 * nullable Long. Every branch closes the cursor and releases the query in a finally block, so an
 * instance should be called at most once.
 */
package musicdb;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import calrelor.LocalMusicDaoImpl;
import entity.LocalMusic;

/**
 * 根据kind选择对应的Callable实现，完成指定SQL查询并映射返回
 */
public final class QueryCallable implements Callable {

    /**
     * Only 0 and 1 have their own branches; every other value takes the Long branch.
     */
    public final int kind;
    public final LocalMusicDaoImpl holder;
    public final RoomSQLiteQuery query;

    public QueryCallable(LocalMusicDaoImpl secureHolder,
                         RoomSQLiteQuery query, int callableKind) {
        this.kind = callableKind;
        this.holder = secureHolder;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (kind){
            case 0: {
                Object lastInsertRowId = null;

                final RoomDatabase database = holder.getDatabase();
                // The false and null arguments mean the cursor is not copied and no cancellation
                // signal is used.
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    Integer _result;
                    // Both an empty result and a SQL NULL in the first row give null rather than
                    // an exception, as with an aggregate computed over no rows.
                    if (cursor.moveToFirst()) {
                        final Integer prevPos;
                        if (cursor.isNull(0)) {
                            prevPos = null;
                        } else {
                            prevPos = cursor.getInt(0);
                        }
                        _result = prevPos;
                    } else {
                        _result = null;
                    }
                    lastInsertRowId = _result;
                } finally {
                    // Both calls are in finally, so a mapping exception still closes the cursor
                    // and returns the query to Room's pool.
                    cursor.close();
                    query.release();
                }

                return lastInsertRowId;
            }
            case 1:
            {
                Object insertResult =null;

                final RoomDatabase database = holder.getDatabase();
                final Cursor tmpCursor = DBUtil.query(database, query, false, null);
                try {
                    // Column indices are looked up once by name before the loop; a missing column
                    // throws IllegalArgumentException instead of reading the wrong field.
                    final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(tmpCursor, "mediaId");
                    final int _cursorIndexOfMusicPath = CursorUtil.getColumnIndexOrThrow(tmpCursor, "musicPath");
                    final int _cursorIndexOfMusicName = CursorUtil.getColumnIndexOrThrow(tmpCursor, "musicName");
                    final int _cursorIndexOfDurationMs = CursorUtil.getColumnIndexOrThrow(tmpCursor, "durationMs");
                    final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(tmpCursor, "sortOrder");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(tmpCursor, "id");
                    // The list is presized to the row count, so a query with zero rows returns an
                    // empty list, never null.
                    final List<LocalMusic> _result = new ArrayList<LocalMusic>(tmpCursor.getCount());
                    // A fresh cursor starts before the first row, so moveToNext visits each row
                    // exactly once.
                    while (tmpCursor.moveToNext()) {
                        final LocalMusic _item;
                        final long _tmpMediaId;
                        // mediaId, durationMs and sortOrder are read as primitives with no null
                        // check, unlike the path, the name and the id.
                        _tmpMediaId = tmpCursor.getLong(_cursorIndexOfMediaId);
                        final String _tmpMusicPath;
                        if (tmpCursor.isNull(_cursorIndexOfMusicPath)) {
                            _tmpMusicPath = null;
                        } else {
                            _tmpMusicPath = tmpCursor.getString(_cursorIndexOfMusicPath);
                        }
                        final String _tmpMusicName;
                        if (tmpCursor.isNull(_cursorIndexOfMusicName)) {
                            _tmpMusicName = null;
                        } else {
                            _tmpMusicName = tmpCursor.getString(_cursorIndexOfMusicName);
                        }
                        final long _tmpDurationMs;
                        _tmpDurationMs = tmpCursor.getLong(_cursorIndexOfDurationMs);
                        final long _tmpSortOrder;
                        _tmpSortOrder = tmpCursor.getLong(_cursorIndexOfSortOrder);
                        final Integer _tmpId;
                        if (tmpCursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = tmpCursor.getInt(_cursorIndexOfId);
                        }
                        // The arguments are positional and must stay in this order: mediaId, path,
                        // name, duration, sortOrder, id.
                        _item = new LocalMusic(_tmpMediaId,_tmpMusicPath,_tmpMusicName,_tmpDurationMs,_tmpSortOrder,_tmpId);
                        _result.add(_item);
                    }
                    insertResult = _result;
                } finally {
                    tmpCursor.close();
                    query.release();
                }
                return insertResult;
            }
            // Handles every kind other than 0 and 1, so an unexpected kind still runs the query
            // instead of failing.
            default: {
                Object lastInsertRowId = null;

                final RoomDatabase database = holder.getDatabase();
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    Long _result;
                    if (cursor.moveToFirst()) {
                        final Long prevPos;
                        if (cursor.isNull(0)) {
                            prevPos = null;
                        } else {
                            // Reads the column with getLong, keeping 64-bit values that kind 0
                            // reads with getInt.
                            prevPos = cursor.getLong(0);
                        }
                        _result = prevPos;
                    } else {
                        _result = null;
                    }
                    lastInsertRowId = _result;
                } finally {
                    cursor.close();
                    query.release();
                }

                return lastInsertRowId;
            }
        }


    }
}
