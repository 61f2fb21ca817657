/*
 * Supplies the schema and open helper Room needs for LocalDatabase: createOpenHelper wraps a
 * RoomOpenHelper delegate that creates or drops the single LocalMusic table, and opening the
 * database starts the invalidation tracker that watches that table. The DAO is built on first use
 * and then reused.
 */
package com.base.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import calrelor.LocalMusicDao
import calrelor.LocalMusicDaoImpl

/**
 * The implementation Room's builder looks up for [LocalDatabase]: it creates the LocalMusic table
 * and hands out the music DAO.
 */
class LocalDatabase_Impl : LocalDatabase() {

    private val musicDao by lazy { LocalMusicDaoImpl(this) }

    override fun musicDao(): LocalMusicDao = musicDao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Schema version 1; the string passed after the delegate is the identity RoomOpenHelper
        // records with the database file.
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `LocalMusic` (`mediaId` INTEGER NOT NULL, `musicPath` TEXT, " +
                        "`musicName` TEXT, `durationMs` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, " +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT)"
                )
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `LocalMusic`")
            }

            override fun onCreate(db: SupportSQLiteDatabase) {}

            override fun onOpen(db: SupportSQLiteDatabase) {
                // Starts the tracker on the opened database so observers of LocalMusic hear of its
                // writes.
                internalInitInvalidationTracker(db)
            }
        }, "local_music_v1")
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(callback)
                .build()
        )
    }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(), HashMap(), "LocalMusic")

    /**
     * Removes every row but keeps the table; because id is AUTOINCREMENT, new rows still get ids
     * past the old ones.
     */
    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        db.execSQL("DELETE FROM `LocalMusic`")
    }
}
