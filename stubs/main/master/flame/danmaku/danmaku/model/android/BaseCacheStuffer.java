package master.flame.danmaku.danmaku.model.android;

/**
 * Part of the plain DanmakuFlameMaster stand-in, written from the app's calls: the item drawer type
 * and its proxy, which the app subclasses.
 */
public abstract class BaseCacheStuffer {
    public abstract static class Proxy {
    }
}
