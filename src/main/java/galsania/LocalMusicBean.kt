package galsania

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 原始音频素材数据表
 *
 * @param mediaId 音频的媒体 ID
 * @param musicPath 音频的路径
 * @param musicName 音频的名称
 * @param durationMs 音频时长（ms）
 * @param sortOrder 排序权重
 */
@Entity(tableName = "local_music")
data class LocalMusicBean(
    val mediaId: Long,
    val musicPath: String,
    val musicName: String,
    val durationMs: Long,
    val sortOrder: Long,
    @PrimaryKey(autoGenerate = true) val id: Int? = null
)
