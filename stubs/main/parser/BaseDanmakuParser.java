package parser;

/**
 * Part of the DanmakuFlameMaster stand-in (README): the parser a DanmakuView is prepared with. The
 * app's parser loads nothing, as its barrages are added live, and the stand-in view reads nothing
 * from it.
 */
public abstract class BaseDanmakuParser {
}
