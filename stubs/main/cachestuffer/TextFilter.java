package cachestuffer;

import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;

/**
 * Part of the plain DanmakuFlameMaster stand-in (the app imports the library's text cache stuffer
 * under this name), written from the app's calls: the item drawer handed to the context.
 */
public class TextFilter extends BaseCacheStuffer {
}
