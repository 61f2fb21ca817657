package model;

/**
 * Part of the plain DanmakuFlameMaster stand-in (the app imports the library's BaseDanmaku under
 * this package), written from the app's calls: one barrage item's text, look and time.
 */
public class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;

    public final int type;
    public CharSequence text;
    public int padding;
    public float textSize;
    public boolean isLive;
    public int borderColor;
    private long time;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
