/*
 * Caches decoded SVGA animations by URL for one room screen and binds them to image views.
 * loadSvga looks up getCachedEntry; a hit retains the URL for the view and binds it at once, and a
 * miss starts one network decode per URL, with every waiting view sharing one LoadCallback. A
 * finished decode goes into the idle cache, and retainUrl then moves it to the active cache with
 * one reference per view. viewUrls remembers each view's current URL so that rebinding or clearing
 * releases the old one. At zero references an entry goes back to idle, where evictExpired recycles
 * it after 30 seconds, and the activity's onDestroy recycles everything.
 */
package com.base.common.utils

import android.app.Activity
import android.graphics.Bitmap
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.base.common.widget.MySvgaImageView
import com.blankj.utilcode.util.LogUtils
import com.cheers.samer.R
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.lang.ref.WeakReference
import java.net.URL

/**
 * Svga工具类
 *
 * 本类无需public构造函数,由VoiceRoomActivity初始化
 */

class RoomSvgaHelper(activity: ComponentActivity) {


    companion object {
        val TAG = RoomSvgaHelper::class.java.simpleName
        /** The room screen's helper; the room sets it up when it opens. */
        var instance: RoomSvgaHelper? = null

        /**
         * Only logs when the instance is missing, so callers still get null and must handle it.
         */
        fun requireInstance(): RoomSvgaHelper? {
            if (instance == null) {
                LogUtils.e(TAG, "先使用VoiceRoomActivity初始化该工具")
            }
            return instance
        }

        /**
         * 绑定SVGA实体到播放器
         */
        fun bindEntity(svgaImageView: MySvgaImageView, entity: SVGAVideoEntity) {
            // Each bind wraps the entity in a new drawable, and playback restarts only when the
            // view is already attached.
            svgaImageView.setImageDrawable(SVGADrawable(entity))
            if (svgaImageView.isAttachedToWindow) {
                svgaImageView.restartAnimation() // 确保重新绑定后立即播放
            }
        }

        /**
         * 安全释放SVGAVideoEntity资源
         */
        internal fun recycleEntity(entity: SVGAVideoEntity) {
            // Bitmaps are collected by reflection before clear() and recycled after it. If
            // reflection fails the list is null and only clear() runs, and failures in any step
            // are logged rather than thrown.
            try {
                // 1. 收集所有Bitmap对象(需反射访问内部字段)
                val bitmaps = try {
                    val imageMapField = entity.javaClass.getDeclaredField("imageMap")
                    imageMapField.isAccessible = true
                    (imageMapField[entity] as? HashMap<*, Bitmap>)?.values?.toList()
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

                try {
                    entity.clear()
                    bitmaps?.forEach { bitmap ->
                        if (!bitmap.isRecycled) {
                            bitmap.recycle()
                        }
                    }
                    LogUtils.d(TAG, "SVGAVideoEntity释放成功")
                } catch (e: Exception) {
                    LogUtils.e(TAG, "SVGAVideoEntity释放失败: ${e.message}")
                }
            } catch (e: Exception) {
                LogUtils.e(TAG, "SVGAVideoEntity释放失败: ${e.message}")
            }
        }
    }

    // 按访问顺序排列的空闲缓存
    private val idleCache = RoomSvgaIdleCache(8, 0.75f, true)
    private val activeCache = HashMap<String, SvgaCacheEntry>() // 活跃缓存
    private val viewUrls = HashMap<Int, String>()

    private val activityRef = WeakReference<Activity>(activity)
    private val loadCallbacks = HashMap<String, LoadCallback>()


    init {
        //绑定Activity生命周期
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // Takes the same monitor as the @Synchronized methods, so no retain or release can
                // run between recycling and clearing the maps.
                synchronized(this@RoomSvgaHelper) {
                    activeCache.values.forEach { recycleEntity(it.entity) }
                    idleCache.values.forEach { recycleEntity(it.entity) }
                    activeCache.clear()
                    idleCache.clear()
                    viewUrls.clear()
                }
                loadCallbacks.clear()
                // The static reference is cleared only while it still points to this helper, so a
                // helper that replaced it is kept.
                if (instance === this@RoomSvgaHelper) {
                    instance = null
                }
            }
        })
    }

    @Synchronized
    fun unbindView(viewId: Int) {
        // The view's previous URL, if any, loses exactly one reference.
        viewUrls.remove(viewId)?.let(::releaseUrl)
    }

    /**
     * 带超时判断的缓存查找
     */
    @Synchronized
    fun getCachedEntry(url: String): SvgaCacheEntry? {
        // 先检查空闲缓存是否过期
        evictExpired()

        activeCache[url]?.let { return it }
        idleCache[url]?.let { return it }

        return null
    }

    /**
     * 主动清理空闲缓存中的过期项(30秒超时)
     */
    fun evictExpired() {
        // Worked case: an entry idle since time 0 is still kept at now=30000, because the test is
        // strictly greater, and is recycled at 30001.
        if (idleCache.isEmpty()) return

        val now = System.currentTimeMillis()
        val cacheTime = 30000 // 缓存时间30s
        val expiredKeys = mutableListOf<String>()

        // 检查过期时间
        idleCache.entries.forEach { (key, entry) ->
            if (now - entry.lastAccessTime > cacheTime) {
                expiredKeys.add(key)
            }
        }

        // 移除过期项
        if (expiredKeys.isNotEmpty()) {
            expiredKeys.forEach { key ->
                idleCache.remove(key)?.let { entry ->
                    recycleEntity(entry.entity)
                    LogUtils.d(TAG, "IdleCache超时清理: $key, 闲置时间=${now - entry.lastAccessTime}ms")
                }
            }
            LogUtils.d(TAG, "IdleCache超时清理完成, 清理数量=${expiredKeys.size}, 剩余数量=${idleCache.size}")
        }
    }

    @Synchronized
    fun retainUrl(viewId: Int, url: String) {
        // Releasing first keeps the counts balanced when a view binds the same URL again. A
        // refCount of 1 drops to 0 and moves to idle, then the idle lookup below takes it back and
        // raises it to 1.
        unbindView(viewId)
        viewUrls[viewId] = url

        val idleEntry = idleCache.remove(url)
        if (idleEntry != null) {
            idleEntry.refCount++
            idleEntry.lastAccessTime = System.currentTimeMillis()
            activeCache[url] = idleEntry
            LogUtils.d(TAG, "SVGA从IdleCache移到ActiveCache: $url, refCount=${idleEntry.refCount}")
        } else {
            // A URL found in neither cache only records the view mapping, and no count changes.
            activeCache[url]?.let {
                it.refCount++
                it.lastAccessTime = System.currentTimeMillis()
                LogUtils.d(TAG, "SVGA引用计数增加: $url, refCount=${it.refCount}")
            }
        }
    }

    @Synchronized
    fun releaseUrl(url: String) {
        // URLs that are not active are ignored, so releasing an idle or unknown URL changes
        // nothing.
        val entry = activeCache[url] ?: return
        entry.refCount--
        LogUtils.d(TAG, "SVGA引用计数减少: $url, refCount=${entry.refCount}")
        if (entry.refCount <= 0) {
            activeCache.remove(url)
            // Clamped so that an idle entry always starts again from zero when retained.
            entry.refCount = 0
            entry.lastAccessTime = System.currentTimeMillis()
            idleCache[url] = entry
            LogUtils.d(TAG, "SVGA从ActiveCache移到IdleCache: $url, IdleCache大小=${idleCache.size}")
        }
    }

    fun loadSvga(svgAImage: MySvgaImageView, url: String?, width: Int, height: Int) {
        // PAG URLs skip these caches and go to the view's own loader.
        if (SVGAImageView.isPagUrl(url)) {
            loadSvgaImpl(svgAImage, url, width, height)
        } else {
            // 清理状态
            svgAImage.stopAnimation()
            svgAImage.setClearOnStop(true)
            svgAImage.setImageDrawable(null)
            // Clearing the loading tag means an earlier decode still running for this view will
            // not bind to it, because onComplete checks the tag.
            svgAImage.setTag(R.id.svga_loading_url, null)

            if (!url.isNullOrEmpty()) {
                //检查缓存
                var cachedEntry = getCachedEntry(url)

                if (cachedEntry != null) {
                    // The view is keyed by its hashCode, the same key that unbindView and
                    // onComplete use.
                    retainUrl(svgAImage.hashCode(), url)
                    bindEntity(svgAImage, cachedEntry.entity)
                    LogUtils.d(TAG, "缓存命中: $url")
                    return
                }

                // 只处理HTTP/HTTPS请求
                if (url.startsWith("http")) {
                    activityRef.get()?.let { act ->
                        // 创建解析器
                        val parser = SVGAParser(act)
                        // Frame size is set only when at least one dimension is positive.
                        if (width > 0 || height > 0) {
                            parser.setFrameSize(width, height)
                        }

                        // 标记加载状态
                        svgAImage.setTag(R.id.svga_loading_url, url)

                        val callback = loadCallbacks[url]
                        // Only the first request for a URL starts a decode. Later requests join
                        // its callback until completion or an error removes it from loadCallbacks.
                        if (callback == null) {
                            // 开始网络请求
                            val newCallback = LoadCallback(url).also {
                                loadCallbacks[url] = it
                            }.apply { addImageView(svgAImage) }
                            parser.decodeFromURL(URL(url), newCallback)
                            LogUtils.d(TAG, "开始网络加载: $url")
                        } else {
                            // 已存在相同请求则共享回调
                            callback.addImageView(svgAImage)
                        }
                    }
                }
            } else {
                // A null or empty URL leaves the view empty and releases what it held.
                unbindView(svgAImage.hashCode())
            }

        }
    }

    data class SvgaCacheEntry(
        val entity: SVGAVideoEntity,
        var refCount: Int = 0,
        var lastAccessTime: Long = System.currentTimeMillis()
    )

    private fun loadSvgaImpl(
        svgAImage: MySvgaImageView,
        url: String?,
        width: Int = 0,
        height: Int = 0,
        loop: Boolean = false
    ) {
        /**
         * A view that is still loading keeps its current image and binding, and only the tags are
         * reset.
         */
        if (!svgAImage.isSvgaLoading) {
            ImageLoader.clearImage(svgAImage)
            unbindView(svgAImage.hashCode())
        }
        svgAImage.setTag(R.id.svga_loading_url, null)
        svgAImage.setTag(R.id.svga_url, null)
        svgAImage.loadPag(url, width, height, loop)
    }

    inner class LoadCallback(private val url: String) : SVGAParser.ParseCompletion {
        // 使用List支持多view共享同一key回调
        private val svgaImageList = ArrayList<WeakReference<MySvgaImageView>>()

        fun addImageView(imageView: MySvgaImageView) {
            Log.d("SVGA头像框加载","svgaImageList长度"+svgaImageList.size)
            // Views are compared against the referents still alive, so adding the same view twice
            // is a no-op.
            if (imageView in svgaImageList.map { it.get() }) return
            svgaImageList.add(WeakReference(imageView))
        }

        override fun onError() {
            // The callback is dropped so that the next request for this URL can try the decode
            // again, and the waiting views stay cleared.
            activityRef.get()?.takeIf { !it.isFinishing }?.let {
                loadCallbacks.remove(url)
                LogUtils.e(TAG, "SVGA解析失败: $url")
            }
        }

        override fun onComplete(videoItem: SVGAVideoEntity) {
            // Results that arrive after the activity is gone or finishing are ignored.
            activityRef.get()?.takeIf { !it.isFinishing }?.let {
                synchronized(this@RoomSvgaHelper) {
                    // An existing entry is kept. A new one starts idle at 0 and retainUrl below
                    // moves it to active, adding one per matching view.
                    if (!activeCache.containsKey(url) && !idleCache.containsKey(url)) {
                        idleCache[url] = SvgaCacheEntry(videoItem, refCount = 0) // 初始引用计数从0开始
                        LogUtils.d(TAG, "新SVGA放入IdleCache: $url")
                    }
                }
                Log.d("SVGA头像框加载","svgaImageList长度"+svgaImageList.size)
                // 通知所有关联的view绑定实体
                svgaImageList.forEach { weakView ->
                    weakView.get()?.takeIf { it.getTag(R.id.svga_loading_url) == url }?.let { imageView ->
                        retainUrl(imageView.hashCode(), url)
                        bindEntity(imageView, videoItem)

                    }
                }
                // Removing the callback means a later cache miss for this URL starts a fresh
                // decode.
                loadCallbacks.remove(url)
            }
        }

    }

}
