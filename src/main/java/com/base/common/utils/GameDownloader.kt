package com.base.common.utils

import com.base.common.base.app.BaseApp
import drarotia.GameInfoBean
import io.reactivex.disposables.CompositeDisposable
import java.io.File

/**
 * Fetches a game's zip (kept once fetched) and unpacks it into that game's own folder; the
 * callback gets the game's index page, or null when either step fails.
 */
object GameDownloader {

    fun download(
        url: String,
        gameName: String,
        gameInfo: GameInfoBean,
        callback: (String?) -> Unit,
        disposables: CompositeDisposable
    ) {
        val unzip = GameFileLoader(gameName, disposables, gameInfo, callback)
        FileDownloadHelper.downMp4(url, "game.${url.toCacheKey()}.zip", GameCache.dirFor("gameZip/$gameName"), { path ->
            if (path.isNullOrEmpty()) callback(null) else unzip(path)
        }, disposables)
    }
}

/** The folders the games are kept in, under the app's files. */
object GameCache {
    fun dirFor(child: String): String =
        BaseApp.getAppContext().getExternalFilesDir(child)?.absolutePath
            ?: File(BaseApp.getAppContext().filesDir, child).apply { mkdirs() }.absolutePath
}
