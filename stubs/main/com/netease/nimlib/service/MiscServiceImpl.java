/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.service;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.misc.DirCacheFileType;
import com.netease.nimlib.sdk.misc.MiscService;

import java.io.File;
import java.util.List;
import java.util.Locale;

/** The cache folders live under the app's cache dir, in nim/<type>; the audio recorder writes into nim/audio. */
final class MiscServiceImpl implements MiscService {
    static File cacheDir(DirCacheFileType type) {
        return new File(SdkState.context.getCacheDir(), "nim/" + type.name().toLowerCase(Locale.ROOT));
    }

    @Override
    public InvocationFuture<Long> getSizeOfDirCache(List<DirCacheFileType> types, long startTime, long endTime) {
        return walk(types, startTime, endTime, false);
    }

    @Override
    public InvocationFuture<Long> clearDirCache(List<DirCacheFileType> types, long startTime, long endTime) {
        return walk(types, startTime, endTime, true);
    }

    private InvocationFuture<Long> walk(List<DirCacheFileType> types, long startTime, long endTime, boolean delete) {
        if (SdkState.context == null || types == null) {
            return LocalFuture.failed(ResponseCode.RES_EPARAM);
        }
        long total = 0;
        for (DirCacheFileType type : types) {
            File[] files = cacheDir(type).listFiles();
            if (files == null) {
                continue;
            }
            for (File file : files) {
                long changed = file.lastModified();
                if (file.isFile() && (startTime <= 0 || changed >= startTime) && (endTime <= 0 || changed <= endTime)) {
                    long size = file.length();
                    if (!delete || file.delete()) {
                        total += size;
                    }
                }
            }
        }
        return LocalFuture.success(total);
    }
}
