/*
 * Keeps the user's local music list for a screen: it loads stored rows, drops rows whose files are
 * gone, deletes chosen rows and imports picked audio files up to a size cap. Each operation runs
 * on the IO dispatcher inside viewModelScope. Results reach observers through musicList via
 * postValue. Other components learn of saves and deletions through EventBus MusicEvent posts.
 */
package com.model.room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import org.greenrobot.eventbus.EventBus
import com.base.common.base.app.App
import com.base.common.base.base.BaseViewModel
import com.base.common.utils.getStringById
import com.base.database.LocalDatabase
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import calrelor.LocalMusicDao as MusicDao
import entity.LocalMusic as MusicEntity
import event.MusicEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import media.LocalMedia
import java.io.File

class MusicListViewModel : BaseViewModel() {
    private val musicDao: MusicDao by lazy {
        LocalDatabase.getInstance(App.instance).musicDao()
    }
    /**
     * Null means the database had no rows, while an empty list means rows existed but none of
     * their files were found.
     */
    val musicList = MutableLiveData<List<MusicEntity>?>()
    val maxMusicCount = 50

    fun deleteMusic(list: List<MusicEntity>) {
        viewModelScope.launch(Dispatchers.IO) {
            val tempList = musicList.value
            // When either list is empty, the database delete is skipped too, not only the list
            // update.
            if (list.isNullOrEmpty() || tempList.isNullOrEmpty()) {
                return@launch
            }
            musicDao.deleteMusic(list)
            val list1=tempList.toMutableList()
            // Entries are matched by equality, so only items equal to ones already in the current
            // snapshot vanish from the posted list.
            list1.removeAll(list)
            musicList.postValue(list1)
            EventBus.getDefault().post(MusicEvent(MusicEvent.MUSIC_DELETED))
        }
    }

    fun getMusicList() {
        viewModelScope.launch(Dispatchers.IO) {
            val list = musicDao.getAll()
            if (list.isEmpty()) {
                musicList.postValue(null)
                return@launch
            }
            // Keep only entries whose file still exists on disk
            val list1 = mutableListOf<MusicEntity>()
            for (item in list) {
                val file = File(item.musicPath)
                if (file.exists()) {
                    list1.add(item)
                }
            }
            // The filtered list is posted before stale rows are deleted, so observers do not wait
            // on the delete.
            musicList.postValue(list1)

            // Remove entries with missing files from the database
            if (list1.size < list.size) {
                val ids: MutableList<MusicEntity> = mutableListOf()
                for (item in list) {
                    if (list1.contains(item).not()) {
                        ids.add(item)
                    }
                }
                musicDao.deleteMusic(ids)
            }
        }
    }

    fun onFilesSelected(localMediaList: ArrayList<LocalMedia>) {
        viewModelScope.launch(Dispatchers.IO) {
            val extensions = arrayOf("mp3", "wav", "aac", "flac")
            val tempList = localMediaList.filter { media ->
                val ext = media.fileName.substringAfterLast('.', "").lowercase()
                ext in extensions
            }
            // For example, a highest order of 7 with three new files gives orders 8, 9 and 10. An
            // empty table starts at 1.
            val maxOrder = musicDao.getMaxSortOrder() ?: 0L
            // New entries are ordered after the current highest sort order
            val entities = tempList.mapIndexed { index, media ->
                val name = media.fileName
                val musicName = if (name != null && name.contains(".")) {
                    name.substring(0, name.lastIndexOf("."))
                } else {
                    name
                }
                MusicEntity(
                    media.id,
                    media.realPath,
                    musicName,
                    media.duration,
                    maxOrder + 1 + index.toLong()
                )
            }.toMutableList()
            if (entities.isEmpty()) {
                return@launch
            }
            val count = musicDao.getCount()
            // Drop the newest entries that exceed the maximum list size
            if (entities.size + count > maxMusicCount) {
                entities.removeAll(entities.takeLast(entities.size + count - maxMusicCount))
                launch(Dispatchers.Main) {
                    ToastUtils.show(getStringById(R.string.voiceroom_text_music_over_max_tips))
                }
            }
            // If the table is already full, every new entry was dropped above, so nothing is
            // inserted.
            if (entities.isEmpty()) {
                return@launch
            }
            musicDao.insertMusic(entities)

            // The reload starts its own coroutine after the insert has returned, so it reads the
            // new rows.
            getMusicList()
            EventBus.getDefault().post(MusicEvent(MusicEvent.MUSIC_SAVED))
        }
    }
}
