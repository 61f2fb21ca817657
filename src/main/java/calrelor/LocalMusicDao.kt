/*
 * Declares suspend operations to read, count, insert, update and delete LocalMusic rows and to
 * read the lowest and highest sortOrder.
 */
package calrelor

import entity.LocalMusic

/**
 * 本地音乐数据访问对象。
 */
interface LocalMusicDao {
    suspend fun getAll(): MutableList<LocalMusic>

    suspend fun getCount(): Int

    suspend fun insertMusic(entities: List<LocalMusic>)

    suspend fun getMinSortOrder(): Long?

    suspend fun getMaxSortOrder(): Long?

    suspend fun deleteMusic(entities: List<LocalMusic>)

    suspend fun updateMusic(entity: LocalMusic)
}
