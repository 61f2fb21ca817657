/*
 * Measures the bytes behind an absolute path, a directory tree or a content Uri string. Each
 * file's size is taken from available() on a freshly opened stream. Exceptions are logged and
 * caught here, never thrown to the caller.
 */
package com.base.common.utils;

import android.net.Uri;
import android.util.Log;

import com.base.common.base.app.BaseApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.text.DecimalFormat;

public class FileUtils {

    public static long getFileSize(BaseApplication baseApp, String path) {
        long size = 0;
        try {
            // A null path throws here and ends in the catch. A path that names nothing gets an
            // empty file created at it and reports 0.
            if (path.startsWith("/")) {
                File file = new File(path);
                if (file.isDirectory()) {
                    size = getDirectorySize(file);
                } else if (file.exists()) {
                    try (FileInputStream fis = new FileInputStream(file)) {
                        size = size + fis.available();
                    }
                } else {
                    file.createNewFile();
                    Log.e("获取文件大小", "文件不存在!");
                }
            } else {
                Uri uri =  Uri.parse(path);
                try (InputStream is = baseApp.getContentResolver().openInputStream(uri)) {
                    int fs = is.available();
                    size += fs;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("获取文件大小", "获取失败!");
        }
        new DecimalFormat("#.00");
        return size;
    }

    public static long getDirectorySize(File f) throws Exception {
        long size = 0;
        // Sums recursively through subdirectories. A listed file that is gone by the time it is
        // checked is created empty and adds nothing. If listFiles returns null the loop throws,
        // and getFileSize catches it.
        File flist[] = f.listFiles();
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size = size + getDirectorySize(flist[i]);
            } else {
                File m = flist[i];
                if (m.exists()) {
                    try (FileInputStream file_in = new FileInputStream(m)) {
                        size = size + file_in.available();
                    }
                } else {
                    m.createNewFile();
                    Log.e("获取文件大小", "文件不存在!");
                }
            }
        }
        return size;
    }
}
