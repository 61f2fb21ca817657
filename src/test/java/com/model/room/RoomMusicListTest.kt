package com.model.room

import android.app.Application
import backend.idleUntil
import org.robolectric.RuntimeEnvironment
import com.base.database.LocalDatabase
import com.model.room.services.RoomMusicModel
import entity.LocalMusic
import event.MusicEvent
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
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

    @After
    fun emptyThePlaylist() = runBlocking { dao.deleteMusic(dao.getAll()) }

    private fun song(name: String, sort: Long) =
        LocalMusic(sort, File.createTempFile("song", ".mp3").path, name, 1000, sort)

    /** Two list changes in a row reload the room's playlist twice at once; each song is still listed once. */
    @Test
    fun overlappingReloadsListEachSongOnce() {
        runBlocking { dao.insertMusic(listOf(song("a", 1))) }
        val model = RoomMusicModel()
        var reloads = 0
        model.musicListCallback.subscribe { reloads++ }
        model.receiverEvent(MusicEvent(MusicEvent.CHANGED))
        model.receiverEvent(MusicEvent(MusicEvent.CHANGED))
        idleUntil { reloads == 2 }
        assertEquals(listOf("a"), model.musicList.map { it.musicName })
    }

    /** A song taken to the top of the room's playlist comes first there and in the saved list. */
    @Test
    fun aSongTakenToTheTopComesFirst() {
        runBlocking { dao.insertMusic(listOf(song("a", 1), song("b", 2))) }
        val model = RoomMusicModel()
        model.receiverEvent(MusicEvent(MusicEvent.CHANGED))
        idleUntil { model.musicList.size == 2 }
        model.moveToTop(model.musicList[1])
        idleUntil { model.musicList.first().musicName == "b" }
        assertEquals(listOf("b", "a"), runBlocking { dao.getAll() }.map { it.musicName })
    }
}
