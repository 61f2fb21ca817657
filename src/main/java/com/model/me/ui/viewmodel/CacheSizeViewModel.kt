/*
 * Exposes the directory cache size as LiveData, along with the shared list of file types that
 * CacheSizeCallback passes to its size query.
 */
package com.model.me.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.common.base.base.BaseViewModel
import com.netease.nimlib.sdk.misc.DirCacheFileType

class CacheSizeViewModel : BaseViewModel() {
    val cacheSize = MutableLiveData<Long>()

    companion object {
        @Deprecated("", level = DeprecationLevel.WARNING)
        val cacheFileTypes: List<DirCacheFileType> = listOf(DirCacheFileType.THUMB, DirCacheFileType.IMAGE, DirCacheFileType.AUDIO)
    }
}
