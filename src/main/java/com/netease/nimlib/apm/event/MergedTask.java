/*
 * Wraps one of four deferred actions in a single Runnable, with the constructor fixing the tag
 * that run switches on and the shared fields reused with a different meaning per tag. Tags 0 to 2
 * just forward the fields to static methods. Tag 3 installs an embedded game package: it prepares
 * a per-game directory, copies the package out of the app assets when it is listed there, hashes
 * it, and compares the hash with a JSON record kept in SharedPreferences. It unzips only when that
 * check fails, rewrites the record after a successful unzip, and posts the boolean result with the
 * directory for the listener through ThreadUtils.postUITask.
 */
package com.netease.nimlib.apm.event;

import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.view.Surface;

import androidx.camera.camera2.internal.melrotro_2;

import com.ss.bytertc.base.media.RTCSurfaceTextureListener;
import com.ss.bytertc.base.media.RTCSurfaceViewListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import gameutils.LogTag;

import tech.renlefen.gip.base.ThreadUtils;
import tech.renlefen.logger.LogUtils;

public final class MergedTask implements Runnable {
    /**
     * Set only by the constructors, either as 0, as 3, or as the caller's value, and read once by
     * run to pick a branch.
     */
    public final int tag;
    public final Object target;
    /**
     * Holds the path for branches 0 and 3 and is passed as the last argument in branches 1 and 2.
     */
    public final String text;
    public final Object payload;
    /**
     * Holds a start time for tag 0, the game id for tag 3, and is passed through unchanged for
     * tags 1 and 2.
     */
    public final long longValue;

    /**
     * Builds a tag 0 task whose run passes target, path, map and start time to a_2.saveibgomer in
     * that order.
     */
    public MergedTask(a_2 target, String path, Map data, long startTime) {
        this.tag = 0;
        this.target = target;
        this.text = path;
        this.payload = data;
        this.longValue = startTime;
    }

    @Override
    public final void run() {
        // The constructor fixes tag, and each branch reads the shared fields as different
        // types, so the casts only hold for the matching constructor. Any value other than 0, 1 or
        // 2 runs the install branch.
        switch (this.tag) {
            case 0:
                a_2.saveibgomer((a_2) this.target, this.text, (Map) this.payload, this.longValue);
                return;
            case 1:
                RTCSurfaceTextureListener.sagnbrlamer((RTCSurfaceTextureListener) this.target, (SurfaceTexture) this.payload, this.longValue, this.text);
                return;
            case 2:
                RTCSurfaceViewListener.sagnbrlamer((RTCSurfaceViewListener) this.target, (Surface) this.payload, this.longValue, this.text);
                return;
            default:
                // Extracts the embedded game package from the assets when needed and unpacks it.
                String installDir;
                boolean result;
                gameload.InstallListener listener;
                AssetManager mgrAsset;
                // This cast holds only for the tag 3 constructor; copier is a second name for the
                // same installer.
                gameinstall.EmbeddedGameInstaller manager = (gameinstall.EmbeddedGameInstaller) this.target;
                String filePath = this.text;
                long gameId = this.longValue;
                gameinstall.EmbeddedGameInstaller copier = manager;
                mgrAsset = copier.assetManager;
                String str = String.valueOf(gameId);
                installDir = copier.installRoot;
                // The per-game directory is installRoot/<gameId>, so id 42 under /data/games gives
                // /data/games/42, created with its parents when missing.
                String assetsPath = new File(installDir, str).getAbsolutePath();
                File parent = new File(assetsPath);
                if (!parent.exists()) {
                    parent.mkdirs();
                }
                gamestate.GameState state = (gamestate.GameState) gamestate.GameStates.registry.states.get(gameId);
                String gameCodePath = assetsPath + "/StreamingAssets";
                boolean installed = false;
                // A registered, non-stale state plus an existing StreamingAssets entry counts as
                // installed, so copying, hashing and unzipping are all skipped and the result is
                // true.
                if (state != null && !state.stale) {
                    String tag = LogTag.TAG;
                    installed = gameCodePath != null && fileutils.FileUtils.isFileExists(gameCodePath);
                }
                if (!installed) {
                    boolean embedfile;
                    InputStream fis = null;
                    OutputStream fos = null;
                    String targetFile;
                    try {
                        String dirPath;
                        String embedFileName;
                        // Splits the asset path at its last slash so its folder can be listed:
                        // "games/42.zip" lists "games/" for "42.zip", while a bare "42.zip" lists
                        // the asset root.
                        int n = filePath.lastIndexOf("/");
                        if (-1 == n) {
                            dirPath = "";
                            embedFileName = filePath;
                        } else {
                            dirPath = filePath.substring(0, n + 1);
                            embedFileName = filePath.substring(n + 1);
                        }
                        // The package counts as embedded only on an exact name match in this
                        // listing, and an IOException from listing counts as not embedded.
                        String[] files = mgrAsset.list(dirPath);
                        int i = 0;
                        boolean flag = false;
                        while (true) {
                            if (i >= files.length) {
                                embedfile = flag;
                                break;
                            }
                            if (files[i] != null && files[i].equals(embedFileName)) {
                                embedfile = true;
                                break;
                            }
                            i++;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        embedfile = false;
                    }
                    if (embedfile) {
                        // The copy is named after the game id plus everything from the last dot in
                        // the path, so "games/42.zip" with id 42 becomes <assetsPath>/42.zip, and
                        // a path without a dot gives <assetsPath>/42.
                        int m = filePath.lastIndexOf(".");
                        if (-1 == m) {
                            targetFile = fileutils.FileUtils.pathBuilder(assetsPath).append(File.separator).append(String.valueOf(gameId)).toString();
                        } else {
                            targetFile = fileutils.FileUtils.pathBuilder(assetsPath).append(File.separator).append(String.valueOf(gameId)).append(filePath.substring(m)).toString();
                        }
                        String tag = LogTag.TAG;
                        // Removes any earlier copy first so the new file starts empty.
                        LogUtils.file("FileUtils", "deleteFile result:" + new File(targetFile).delete());
                        boolean copyFailed = false;
                        try {
                            fis = mgrAsset.open(filePath);
                            byte[] buf = new byte[1024];
                            File fileOut = new File(targetFile);
                            fileOut.createNewFile();
                            fos = new FileOutputStream(fileOut);
                            // Copies in 1 KB chunks until read returns 0 or less, then closes both
                            // streams, and errors from close are only printed.
                            while (true) {
                                int readLen = fis.read(buf);
                                if (readLen > 0) {
                                    fos.write(buf, 0, readLen);
                                } else {
                                    try {
                                        fis.close();
                                    } catch (Exception e2) {
                                        e2.printStackTrace();
                                    }
                                    try {
                                        fos.close();
                                        break;
                                    } catch (Exception e3) {
                                        e3.printStackTrace();
                                        break;
                                    }
                                }
                            }
                        } catch (Exception e4) {
                            // On an Exception the streams are closed and copyFailed keeps filePath
                            // on the asset path for the hashing below.
                            e4.printStackTrace();
                            copyFailed = true;
                            if (fis != null) {
                                try {
                                    fis.close();
                                } catch (Exception e5) {
                                    e5.printStackTrace();
                                }
                            }
                            if (fos != null) {
                                try {
                                    fos.close();
                                } catch (Exception e6) {
                                    e6.printStackTrace();
                                }
                            }
                        } catch (Throwable th) {
                            // Any other Throwable closes the streams and leaves run, so no result
                            // reaches the listener.
                            if (fis != null) {
                                try {
                                    fis.close();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            if (fos != null) {
                                try {
                                    fos.close();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            throw th;
                        }
                        // Only a finished copy moves later hashing and unzipping onto the copied
                        // file.
                        if (!copyFailed) {
                            filePath = targetFile;
                        }
                    }
                    // The variable is reused to hold the file's MD5, which is both compared with
                    // and saved into the stored record.
                    targetFile = gameutils.Md5Utils.getFileMd5(new File(filePath));
                    gamestate.GameStateRegistry keyStore = gamestate.GameStates.registry;
                    gamestate.GameState verAsset = (gamestate.GameState) keyStore.states.get(gameId);
                    // The registry entry is created or refreshed here as not stale, with embedded
                    // recording whether the asset was found, before the unzip outcome is known.
                    if (verAsset == null) {
                        verAsset = new gamestate.GameState();
                        verAsset.stale = false;
                        verAsset.embedded = embedfile;
                        gamestate.GameState verAsset2 = verAsset;
                        keyStore.states.put(gameId, verAsset2);
                    } else {
                        verAsset.stale = false;
                        verAsset.embedded = embedfile;
                    }
                    gamestate.EmbeddedPackageInfo gameInfo = null;
                    // The record is JSON under "ut_embbed_<gameId>", and a missing or empty
                    // string, or JSON without mgId or fGamePackageMd5, yields no record.
                    String storeKey = "ut_embbed_" + gameId;
                    prefs.PrefsStore prefsStore = copier.prefsStore;
                    String obj = prefsStore.preferences.getString(storeKey, "");
                    if (obj == null || obj.isEmpty()) {
                        embedfile = false;
                    } else {
                        embedfile = true;
                    }
                    gameCodePath = assetsPath + "/StreamingAssets";
                    if (embedfile) {
                        try {
                            JSONObject json = new JSONObject(obj);
                            gameInfo = new gamestate.EmbeddedPackageInfo();
                            gameInfo.mgId = json.getLong("mgId");
                            gameInfo.packageMd5 = json.getString("fGamePackageMd5");
                        } catch (JSONException e7) {
                            gameInfo = null;
                        }
                    } else {
                        gameInfo = null;
                    }
                    boolean upToDate = false;
                    // Unzipping is skipped only when the stored MD5 is non-empty, equals the new
                    // one, and StreamingAssets exists.
                    if (gameInfo != null && !TextUtils.isEmpty(gameInfo.packageMd5) && !TextUtils.isEmpty(targetFile) && targetFile.equals(gameInfo.packageMd5)) {
                        String tag = LogTag.TAG;
                        upToDate = gameCodePath != null && fileutils.FileUtils.isFileExists(gameCodePath);
                    }
                    if (!upToDate) {
                        // Unzip code 0 counts as success, and only then is the record rewritten
                        // with this game id and MD5.
                        if (gameinstall.EmbeddedGameInstaller.unzip(filePath, assetsPath).code == 0) {
                            if (gameInfo == null) {
                                gameInfo = new gamestate.EmbeddedPackageInfo();
                            }
                            gameInfo.mgId = gameId;
                            gameInfo.packageMd5 = targetFile;
                            String keyParams = "ut_embbed_" + String.valueOf(gameInfo.mgId);
                            String valueParams = null;
                            try {
                                JSONObject json2 = new JSONObject();
                                json2.put("mgId", gameInfo.mgId);
                                json2.put("fGamePackageMd5", gameInfo.packageMd5);
                                valueParams = json2.toString();
                            } catch (JSONException e8) {
                            }
                            SharedPreferences.Editor editor = prefsStore.preferences.edit();
                            // valueParams is null only when building the JSON throws, in which
                            // case the key is removed instead.
                            if (valueParams == null || valueParams.isEmpty()) {
                                editor.remove(keyParams);
                            } else {
                                editor.putString(keyParams, valueParams);
                            }
                            // apply queues the write to disk without waiting for it.
                            editor.apply();
                            embedfile = true;
                        } else {
                            // A failed unzip reports false and leaves the earlier record in place.
                            embedfile = false;
                        }
                        result = embedfile;
                    } else {
                        result = true;
                    }
                } else {
                    result = true;
                }
                // The result, listener and install directory go into a melrotro_2 handed to
                // ThreadUtils.postUITask.
                listener = (gameload.InstallListener) this.payload;
                ThreadUtils.postUITask(new melrotro_2(result, listener, assetsPath));
                return;
        }
    }

    /**
     * The caller's i becomes the tag, so for 1 target must be an RTCSurfaceTextureListener with a
     * SurfaceTexture payload, and for 2 an RTCSurfaceViewListener with a Surface.
     */
    public MergedTask(Object target, Object callback, long gameId, String path, int i) {
        this.tag = i;
        this.target = target;
        this.payload = callback;
        this.longValue = gameId;
        this.text = path;
    }

    /**
     * Tag 3 reaches the default branch, with data as the game id, path as the asset path and
     * callback as the listener for the result.
     */
    public MergedTask(gameinstall.EmbeddedGameInstaller target, long data, String path, gameload.InstallListener callback) {
        this.tag = 3;
        this.target = target;
        this.longValue = data;
        this.text = path;
        this.payload = callback;
    }
}
