/*
 * A string-keyed LinkedHashMap of SVGA cache entries that holds at most 8 entries. After an insert
 * pushes the size above 8, the eldest entry's resource is recycled through RoomSvgaHelper and the
 * entry is dropped. Whether eldest means least recently used or first inserted depends on the
 * accessOrder passed in.
 */
package com.base.common.utils

import com.base.common.utils.RoomSvgaHelper.SvgaCacheEntry as CacheEntry
import com.blankj.utilcode.util.LogUtils
import java.util.LinkedHashMap

/**
 * IdleCache: LRU缓存
 */
class RoomSvgaIdleCache(initialCapacity: Int, loadFactor: Float, accessOrder: Boolean) :
    LinkedHashMap<String, CacheEntry>(
        initialCapacity,
        loadFactor,
        accessOrder
    ) {
    protected override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, CacheEntry>?): Boolean {
        // 超过 8 个时淘汰最久未使用的条目并释放其资源
        if (super.size > 8) {
            if (eldest != null && eldest.value != null) {
                RoomSvgaHelper.recycleEntity(eldest.value.entity)
                LogUtils.d(
                    RoomSvgaHelper.TAG,
                    "IdleCache淘汰SVGA: " + eldest.key + ", 释放内存"
                )
            }
            // Returning true makes LinkedHashMap remove eldest after the put, e.g. the 9th insert
            // evicts one entry and leaves 8.
            return true
        }
        return false
    }
}
