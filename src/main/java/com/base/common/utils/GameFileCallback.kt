/*
 * Handles the unzip result. A non-empty folder path stores true in MMKV under a key built from the
 * game name and version, then passes the path on. An empty path yields null. A null
 * versionProvider puts the text null into the key.
 */
package com.base.common.utils

import drarotia.GameInfoBean
import storage.MmkvStore

/**
 * 解压结果回调：成功时记录游戏版本，失败时回调 null
 */
class GameFileCallback(
    private val gameName: String,
    private val versionProvider: GameInfoBean?,
    private val callback: (String?) -> Unit
) : (String) -> Unit {

    override fun invoke(folderPath: String) {
        if (folderPath.isNotEmpty()) {
            val version = versionProvider?.gameVersion
            MmkvStore.requireMmkv()
                .encode("game_${gameName}_version_$version", true)
            callback(folderPath)
        } else {
            callback(null)
        }
    }
}
