/*
 * Opens the one Room database for the process on the application context, so no screen is kept
 * alive; getInstance checks once outside and once inside the lock, so concurrent first calls build
 * it only once.
 */
package com.base.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import calrelor.LocalMusicDao

/**
 * The app's local database: the songs picked for the room music player.
 */
abstract class LocalDatabase : RoomDatabase() {

    abstract fun musicDao(): LocalMusicDao

    companion object {
        @Volatile
        private var instance: LocalDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): LocalDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, LocalDatabase::class.java, "local.db")
                    .build()
                    .also { instance = it }
            }

        /**
         * The same shared instance under a second name.
         */
        @JvmStatic
        fun getDatabase(context: Context): LocalDatabase = getInstance(context)
    }
}
