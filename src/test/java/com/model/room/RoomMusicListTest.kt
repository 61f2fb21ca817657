package com.model.room

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.base.database.LocalDatabase
import entity.LocalMusic
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The room music player's playlist lives in the local database: songs come back in their sort
 * order, a song stuck to the top takes a sort value below the smallest, deleted songs are gone.
 */
@RunWith(RobolectricTestRunner::class)
class RoomMusicListTest {

    private val dao = LocalDatabase.getInstance(RuntimeEnvironment.getApplication()).musicDao()

    @Test
    fun playlistKeepsSortOrderAndDeletes() = runBlocking {
        assertNull(dao.getMinSortOrder())
        dao.insertMusic(
            listOf(
                LocalMusic(1, "/music/b.mp3", "b", 1000, 2),
                LocalMusic(2, "/music/a.mp3", "a", 2000, 1),
            )
        )
        val min = dao.getMinSortOrder()!!
        dao.insertMusic(listOf(LocalMusic(3, "/music/top.mp3", "top", 3000, min - 1)))

        val list = dao.getAll()
        assertEquals(listOf("top", "a", "b"), list.map { it.musicName })
        assertEquals(3, dao.getCount())

        dao.deleteMusic(list.filter { it.musicName == "a" })
        assertEquals(listOf("top", "b"), dao.getAll().map { it.musicName })
        assertEquals(2L, dao.getMaxSortOrder())
    }
}
