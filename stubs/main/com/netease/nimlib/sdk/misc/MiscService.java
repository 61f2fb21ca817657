/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.sdk.misc;

import com.netease.nimlib.sdk.InvocationFuture;

import java.util.List;

public interface MiscService {
    /** Bytes in the given cache folders, of files last changed between startTime and endTime (0: no bound). */
    InvocationFuture<Long> getSizeOfDirCache(List<DirCacheFileType> types, long startTime, long endTime);

    /** Deletes those files; the result is the bytes freed. */
    InvocationFuture<Long> clearDirCache(List<DirCacheFileType> types, long startTime, long endTime);
}
