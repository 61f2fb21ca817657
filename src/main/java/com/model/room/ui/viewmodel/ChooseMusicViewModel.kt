/*
 * Loads the device's audio files from MediaStore on an IO coroutine, keeps only those whose path,
 * name or MIME type looks like supported audio, and publishes them as musicList. The UI's picks
 * are held as indices into that list, so every load clears them. Saving maps those indices back to
 * songs, appends them to the Room table after the current highest sort order, trims them to the
 * table cap and posts a change event. getCurrentMusic turns the pick at currentIndex into a
 * playable source.
 */
package com.model.room.ui.viewmodel

import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.base.common.base.app.App
import com.base.common.base.base.BaseViewModel
import com.base.common.utils.getStringById
import com.base.common.widget.musiccontrol.MusicPlayMode
import com.base.database.LocalDatabase
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus as MessageBus
import entity.LocalMusic as MusicItem
import media.LocalMedia
import player.MusicSource
import event.MusicEvent
import calrelor.LocalMusicDao as MusicDao
import livedata.EventLiveData
import java.io.File

/**
 * A dedicated ViewModel for the local music selection feature.
 */
class ChooseMusicViewModel : BaseViewModel() {

    companion object  {
        /**
         * Checks three sources in order and accepts on the first match: the DATA path's extension,
         * then the display name's extension, then the lowercased MIME type. A name with no dot
         * yields "", which is never in the set. For example, "Song.MP3" gives "mp3" and is
         * accepted, and a null MIME type becomes "" and fails.
         */
        fun isAudioSupported(model: ChooseMusicViewModel, data: String?, name: String, mimeType: String?): Boolean {
            val extension = data?.substringAfterLast('.', "")?.lowercase() ?: ""
            if (model.audioExtensions.contains(extension)) return true

            val nameExtension = name.substringAfterLast('.', "").lowercase()
            if (model.audioExtensions.contains(nameExtension)) return true

            val mime = mimeType?.lowercase() ?: ""
            return model.audioMimeTypes.contains(mime)
        }
    }

    /**
     * Holds lowercase entries only, because every extension is lowercased before the lookup.
     */
    private val audioExtensions = setOf(
        "mp3", "wav", "aac", "adts", "flac",
        "m4a", "mp4", "3gp", "3gpp", "amr", "awb",
        "ogg", "oga", "opus", "webm", "mkv", "mka",
        "mid", "midi", "xmf", "mxmf", "rtttl", "rtx",
        "ota", "imy", "wave", "ts"
    )

    private val audioMimeTypes = setOf(
        "audio/aac", "audio/aac-adts", "audio/mp4", "audio/3gpp", "audio/3gpp2", "audio/amr",
        "audio/amr-wb", "audio/flac", "audio/mpeg", "audio/midi", "audio/x-midi", "audio/mobile-xmf",
        "audio/ogg", "audio/opus", "audio/wav", "audio/wave", "audio/x-wav", "audio/webm",
        "audio/x-matroska", "video/mp2ts", "audio/rtttl", "audio/rtx", "audio/imy"
    )

    val musicDao : MusicDao by lazy {
        LocalDatabase.getDatabase(App.instance).musicDao()
    }
    // The master list of all music fetched from the device.
    val musicList = MutableLiveData<List<LocalMedia>>()

    // Result of save operation.
    val saveResult = EventLiveData(false)

    // currently selected
    val selectedIndices: HashSet<Int> = HashSet()
    /**
     * loadLocalAudio resets this to 0 together with selectedIndices.
     */
    val selectedCount = MutableLiveData(0)

    /**
     * Limits the total number of rows in the stored table, not the size of a single save.
     */
    val maxCount = 50
    // Play mode for music player
    var playMode = MusicPlayMode.AllCycle
    /**
     * Indexes the sorted list from getSelectedMusic, not musicList.
     */
    var currentIndex = 0
    // Preview volume, 0 to 100.
    var volume = 100
    /**
     * Rebuilt from musicList and selectedIndices on every read.
     */
    val selectedMusicList get() = getSelectedMusic()


    /**
     * Saves the currently selected music to the local playlist.
     */
    fun saveSelectedMusic() {
        // Only success sets saveResult. A false result emits nothing, so the observer gets no
        // signal on failure.
        val onSaved: (Boolean) -> Unit = { success ->
            if (success) {
                saveResult.value = true
            }
        }
        if (selectedIndices.isEmpty()) {
            onSaved(false)
            return
        }
        // The DAO work runs here, and the callback comes back on Main through withContext.
        viewModelScope.launch(Dispatchers.IO) {
            apiSaveSelectedMusic(onSaved)
        }
    }

    fun loadLocalAudio() {
        viewModelScope.launch(Dispatchers.IO) {
            // The callback runs on Main, so setting value directly is allowed. The old indices
            // point at positions in the previous list, so they are cleared before the new list is
            // published.
            apiQueryLocalAudio {
                selectedCount.value = 0
                selectedIndices.clear()
                musicList.value = it
            }
        }
    }

    /**
     * Returns the selected music at [currentIndex] as a MusicSource if its file exists, otherwise null.
     */
    fun getCurrentMusic() : MusicSource? {
        // An out-of-range currentIndex, or an empty selection, returns null.
        val selectedMusic  = getSelectedMusic().getOrNull(currentIndex) ?: return null
        // realPath is preferred unless it is null or empty, in which case path is used.
        val pathValue = selectedMusic.realPath?.takeIf { it.isNotEmpty() } ?: selectedMusic.path
        if (pathValue != null) {
            val audioFile = File(pathValue)
            if (audioFile.exists()) {
                var fileName = audioFile.name
                // Only the last extension is removed. For example, "a.b.mp3" becomes "a.b".
                val extensionIndex = fileName.lastIndexOf(".")
                if (extensionIndex != -1) {
                    fileName = fileName.substring(0, extensionIndex)
                }
                return MusicSource(
                    id = selectedMusic.id.toString(),
                    name = fileName,
                    coverUrl = audioFile.absolutePath,
                    isOnline = false
                )
            }
        }
        return null
    }

    fun getSelectedMusic() : List<LocalMedia> {
        val songs = musicList.value ?: return emptyList()
        if (selectedIndices.isEmpty()) {
            return emptyList()
        }
        val selectedSongs: MutableList<LocalMedia> = ArrayList()
        // A HashSet has no order, so sorting makes the result follow musicList order. Indices past
        // the end of the list are skipped.
        for (index in selectedIndices.sorted()) {
            songs.getOrNull(index)?.let { song ->
                selectedSongs.add(song)
            }
        }
        return selectedSongs
    }

    var pageSize = 100

    private suspend fun apiSaveSelectedMusic(callback: (Boolean) -> Unit) {
        val selectedSongs : MutableList<LocalMedia> = ArrayList<LocalMedia>()
        val songs = musicList.value?: emptyList()
        // Iterates the set unsorted, so sortOrder is assigned in the HashSet's iteration order.
        for (selectedIndex in selectedIndices) {
            if (selectedIndex < songs.size) {
                selectedSongs.add(songs[selectedIndex])
            }
        }

        // An empty result calls back false, which saveSelectedMusic turns into no emission at all.
        if (selectedSongs.isEmpty()) {
            withContext(Dispatchers.Main){
                callback(false)
            }
            return
        }

        // An empty table gives null, which falls back to 0, so numbering starts at 1. With a
        // maximum of 7 and three songs, the new items get 8, 9 and 10.
        val maxSortOrderValue = musicDao.getMaxSortOrder() ?: 0L
        val selectedMusicList : MutableList<MusicItem>  = selectedSongs.mapIndexed { index, it ->
            MusicItem(
                mediaId = it.id,
                musicPath = it.realPath,
                musicName = it.fileName.substringBeforeLast("."),
                durationMs = it.duration,
                sortOrder = maxSortOrderValue + index + 1
            )
        }.toMutableList()

        // The stored count plus the new selection is checked against maxCount. With 45 and 8
        // selected, bothSize is 53, so the last 3 items are removed, 5 are kept, and a toast is
        // shown.
        val bothSize : Int = musicDao.getCount() + selectedMusicList.size
        if (bothSize > maxCount) {
            // If the table already holds maxCount rows, for example 50 stored plus 3 selected,
            // takeLast(3) removes every new item and nothing is inserted.
            selectedMusicList.removeAll(selectedMusicList.takeLast(bothSize - maxCount))
            withContext(Dispatchers.Main) {
                ToastUtils.showToast(getStringById(R.string.voiceroom_text_music_over_max_tips))
            }
        }

        if (selectedMusicList.isNotEmpty()) {
            // The insert and the change event happen only when something is left to store.
            musicDao.insertMusic(selectedMusicList)
            MessageBus.getDefault().post(MusicEvent(MusicEvent.CHANGED))
        }

        // Reports true even when trimming removed every item.
        withContext(Dispatchers.Main) {
            callback(true)
        }
    }


    private suspend fun apiQueryLocalAudio(callback: (List<LocalMedia>) -> Unit) {
        val list = mutableListOf<LocalMedia>()
        val projection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.MIME_TYPE,
            MediaStore.Audio.Media.DATE_ADDED
        )

        // MediaStore DURATION is in milliseconds, so clips of one second or less are excluded, as
        // are rows with a null DATA column.
        val durationLimit = 1000
        val selection = "${MediaStore.Audio.Media.DURATION} > ? AND ${MediaStore.Audio.Media.DATA} IS NOT NULL"
        val selectionArgs = arrayOf(durationLimit.toString())
        // Newest first. The selection indices refer to positions in this order.
        val sortOrder = "${MediaStore.Audio.Media.DATE_ADDED} DESC"

        // A null cursor leaves the list empty, and the callback still delivers it. use closes the
        // cursor afterwards.
        App.instance.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            projection,
            selection,
            selectionArgs,
            sortOrder
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
            val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)
            val titleColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)
            val durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
            val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)
            val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
            val mimeColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE)
            val dateColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED)

            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                // Falls back to TITLE when DISPLAY_NAME is null. Both can be null, and the name
                // check then receives "".
                val displayName = cursor.getString(nameColumn)?:cursor.getString(titleColumn)
                val duration = cursor.getLong(durationColumn)
                val size = cursor.getLong(sizeColumn)
                val data = cursor.getString(dataColumn)
                val mime = cursor.getString(mimeColumn)
                val dateAdded = cursor.getLong(dateColumn)

                 // 过滤文件
                if (!isAudioSupported(this,data, displayName?:"", mime)) {
                    continue
                }

                list.add(
                    LocalMedia().apply {
                        this.id = id
                        // Both path fields take the DATA value, which getCurrentMusic and the save
                        // path read.
                        this.path = data
                        this.realPath = data
                        this.fileName = displayName ?: ""
                        this.duration = duration
                        this.size = size
                        this.mimeType = mime
                        this.dateAddedTime = dateAdded
                    }
                )
            }
        }

        // Every item starts unchecked, to match the cleared selection.
        list.forEach {
            it.isChecked = false
        }

        // Delivered on Main so that the callback can set LiveData values directly.
        withContext(Dispatchers.Main){
            callback(list)
        }

    }

}
