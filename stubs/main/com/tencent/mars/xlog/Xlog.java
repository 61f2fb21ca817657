package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for Mars xlog's Xlog (the real one is a native appender). Written from the app's calls:
 * {@link #open} names the level, the cache folder, the log folder and the file prefix; each line is
 * buffered and written as plain text to "&lt;logDir&gt;/&lt;prefix&gt;_yyyyMMdd.xlog" on a flush, on
 * close, and whenever the buffer passes 8 KB. The public key is accepted and not used: lines are
 * written unencrypted.
 */
public class Xlog implements Log.LogImp {
    private static final int FLUSH_SIZE = 8 * 1024;
    private static final String[] LEVEL_NAMES = {"V", "D", "I", "W", "E", "F"};

    private static final Object LOCK = new Object();
    private static final StringBuilder buffer = new StringBuilder();
    private static int level = Log.LEVEL_VERBOSE;
    private static String logDir;
    private static String namePrefix = "xlog";
    private static boolean opened;

    public static void open(boolean isLoadLib, int level, int mode, String cacheDir, String logDir,
                            String namePrefix, String pubKey) {
        synchronized (LOCK) {
            Xlog.level = level;
            Xlog.logDir = logDir;
            Xlog.namePrefix = namePrefix;
            opened = logDir != null && (new File(logDir).isDirectory() || new File(logDir).mkdirs());
        }
    }

    @Override
    public void log(int level, String tag, String msg) {
        synchronized (LOCK) {
            if (!opened || level < Xlog.level) {
                return;
            }
            String name = level >= 0 && level < LEVEL_NAMES.length ? LEVEL_NAMES[level] : String.valueOf(level);
            buffer.append('[').append(name).append("][")
                    .append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date()))
                    .append("][").append(tag).append("] ").append(msg).append('\n');
            if (buffer.length() >= FLUSH_SIZE) {
                flushLocked();
            }
        }
    }

    @Override
    public void appenderFlush(boolean isSync) {
        synchronized (LOCK) {
            flushLocked();
        }
    }

    @Override
    public void appenderClose() {
        synchronized (LOCK) {
            flushLocked();
            opened = false;
        }
    }

    private static void flushLocked() {
        if (!opened || buffer.length() == 0) {
            return;
        }
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        File file = new File(logDir, namePrefix + "_" + day + ".xlog");
        try (OutputStream out = new FileOutputStream(file, true)) {
            out.write(buffer.toString().getBytes(StandardCharsets.UTF_8));
            buffer.setLength(0);
        } catch (IOException e) {
            // The lines stay buffered and are tried again on the next flush.
        }
    }
}
