/*
 * Computes the MD5 digest of a file named by an absolute path, or of content behind a Uri string,
 * and returns it as lowercase hex. Both branches read in 1024-byte chunks into one MessageDigest
 * and pass the result to toHex.
 */
package com.base.common.utils;

import android.net.Uri;
import android.util.Log;

import com.base.common.base.app.BaseApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class FileMd5Helper {

    public static String getMd5(BaseApplication baseApp, String path) {
        String HASH_ALGORITHM = "MD5";
        if (path != null) {
            // A leading slash selects the filesystem; anything else is parsed as a Uri and opened
            // through the application's ContentResolver. A null path, or an absolute path that is
            // not a regular file, gives null.
            if (path.startsWith("/")) {
                File file = new File(path);
                if (file.isFile()) {
                    MessageDigest digest = null;
                    FileInputStream in;
                    byte buffer[] = new byte[1024];
                    int len;
                    try {
                        digest = MessageDigest.getInstance(HASH_ALGORITHM);
                        in = new FileInputStream(file);
                        try {
                            while ((len = in.read(buffer, 0, 1024)) != -1) {
                                digest.update(buffer, 0, len);  //开始进行摘要算法
                            }
                        } finally {
                            in.close();
                        }
                    } catch (Exception e) {
                        // Any exception while getting the digest, opening or reading is logged and
                        // becomes null; the finally block has already closed a stream that was
                        // opened.
                        Log.e("FileMd5Helper", "Exception", e);
                        e.printStackTrace();
                        return null;
                    }
                    return toHex(digest.digest());
                }
            } else {
                Uri uri = Uri.parse(path);
                MessageDigest digest = null;
                InputStream in;
                byte buffer[] = new byte[1024];
                int len;
                try {
                    digest = MessageDigest.getInstance(HASH_ALGORITHM);
                    in = baseApp.getContentResolver().openInputStream(uri);
                    try {
                        while ((len = in.read(buffer, 0, 1024)) != -1) {
                            digest.update(buffer, 0, len);  //开始进行摘要算法
                        }
                    } finally {
                        in.close();
                    }
                } catch (Exception e) {
                    Log.e("FileMd5Helper", "Exception", e);
                    e.printStackTrace();
                    return null;
                }
                return toHex(digest.digest());
            }
        }
        return null;
    }

    public static String toHex(byte[] byteArray) {
        final StringBuilder hexString = new StringBuilder("");
        if (byteArray == null || byteArray.length <= 0)
            return null;
        for (int i = 0; i < byteArray.length; i++) {
            // Masking with 0xFF maps a negative byte into 0 to 255, so -1 becomes "ff". A value
            // below 16, such as 10, gives "a" and gets a leading 0, making "0a".
            int v = byteArray[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                hexString.append(0);
            }
            hexString.append(hv);
        }
        return hexString.toString();
    }
}
