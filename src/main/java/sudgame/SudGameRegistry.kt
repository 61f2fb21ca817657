package sudgame

import tech.renlefen.gip.core.ISudFSTAPP

/** The Sud games whose engine is still loaded, by game id, for a game page that is opened again. */
object SudGameRegistry {
    private val games = LinkedHashMap<String, ISudFSTAPP>()

    fun getGames(): Map<String, ISudFSTAPP> = games
}
