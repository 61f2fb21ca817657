/*
 * Gathers app-wide helpers: dialog showing that skips unsafe states, background unzipping with
 * RxJava, depth-first searches through nested fragment managers, banner navigation, NIM
 * notification texts, count shortening, and Glide image loading and prefetching. The top-level
 * functions hold the logic. The CommonUtils object forwards to them under the names callers use,
 * and four typealiases give that object more names. Shared state lives in top-level vars that the
 * object exposes through property delegates, so several of its properties read and write the same
 * variable. Image URLs pass through resolveImageUrl before Glide sees them, both when loading into
 * a view and when prefetching.
 */
package com.base.common.utils

import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import drarotia.HomeBannerInfoBean
import callbacks.CallbackConfig
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.base.app.BaseApp
import com.base.common.base.base.NavigationHelper
import com.base.common.utils.launch.OpenChatTask as ChatLaunchTask
import com.base.common.utils.launch.LaunchTaskQueue
import com.base.common.utils.launch.EnterRoomTask as RoomLaunchTask
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import com.blankj.utilcode.util.LogUtils
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.UnitTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.DrawableTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.cheers.samer.R
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.NimStrings
import host.CallbackHost
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import chatcallback.ChatContainerProvider as FragmentCallbackTarget
import zaltebex.ProgressListener as FragmentLookupTarget
import jp.wasabeef.glide.transformations.BlurTransformation
import cache.ViewCache

var globalCallback: (() -> Unit)? = null

var globalTag: String? = null

var globalFlag: Boolean = false

var globalEnabled: Boolean = true

/**
 * Replaces both callbacks with lambdas that do nothing and only then calls attach, so the host is
 * attached with the no-op callbacks already in place; CommonUtils exposes this same body as
 * setupAdapters, subscribe and requestPermissions.
 */
fun setupAdapters(callbackConfig: CallbackConfig, callbackHost: CallbackHost) {
    callbackConfig.firstCallback = { }
    callbackConfig.secondCallback = { }
    callbackConfig.attach(callbackHost)
}

/**
 * 显示 DialogFragment
 * @param fragment DialogFragment 实例
 * @param manager FragmentManager
 * @param tag Fragment 标签
 */
fun showDialogSafely(fragment: DialogFragment, manager: FragmentManager, tag: String) {
    // Shows only when three checks pass: the manager has not saved its state (committing after
    // that throws), this instance is not already added, and no fragment is registered under the
    // tag. Otherwise the call does nothing, so a second call with the same tag while the first
    // dialog is up is dropped.
    val existingFragment = manager.findFragmentByTag(tag)
    if (!manager.isStateSaved && !fragment.isAdded && existingFragment == null) {
        fragment.show(manager, tag)
    }
}

fun DialogFragment.showDialog(manager: FragmentManager, tag: String) = showDialogSafely(this, manager, tag)

fun unzipGame(zipPath: String, outputDir: String, compositeDisposable: CompositeDisposable, onComplete: (String) -> Unit) {
    // Runs ZipExtractTask on the io scheduler and delivers its String result on the main thread;
    // an error in the task reaches onComplete as an empty string rather than an exception, so
    // callers tell failure by an empty result.
    val disposable = Observable.fromCallable(ZipExtractTask(zipPath, outputDir))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            onComplete.invoke(it)
        }) {
            onComplete.invoke("")
        }
    // Adding to the composite ties the work to its owner: disposing the composite drops the
    // subscription, after which onComplete is not called.
    disposable.addTo(compositeDisposable)
}

/**
 * Depth-first search that checks a fragment's children before the fragment itself and returns the
 * first FragmentLookupTarget found, or null for an empty list or no match. For [A, B] where A's
 * child C matches, C is returned without A being tested; if neither A nor its subtree matches, the
 * search moves on to B.
 */
fun findFragmentRecursive(fragments: List<Fragment>): Any? {
    val fragmentIterator: ListIterator<Fragment> = fragments.listIterator()
    var nestedFragment: Fragment?
    while (fragmentIterator.hasNext()) {
        nestedFragment = fragmentIterator.next()
        val nestedChildFragments = nestedFragment.childFragmentManager.fragments
        // The elvis falls through to the type check only when the child search found nothing, and
        // continue skips the return entirely.
        return findFragmentRecursive(nestedChildFragments)
            ?: if (FragmentLookupTarget::class.java.isInstance(nestedFragment)) {
                FragmentLookupTarget::class.java.cast(nestedFragment)
            } else {
                continue
            }
    }

    return null
}

/**
 * Visits every fragment in the tree, children before their parent, and calls function on each one
 * that is an instance of targetClass; unlike invokeFirstMatch it never stops early.
 */
fun invokeOnFragments(
    fragments: List<Fragment>,
    targetClass: Class<*>,
    function: (Any) -> Unit
) {
    for (childFragment in fragments) {
        val childChildFragments = childFragment.childFragmentManager.fragments // 获取子Fragment
        invokeOnFragments(childChildFragments, targetClass, function)

        // 只在值为非空时调用函数
        if (targetClass.isInstance(childFragment)) {
            val targetInstance = targetClass.cast(childFragment) // 确保类型匹配
            targetInstance?.let(function) // 只在非空时调用函数
        }
    }
}

/**
 * Searches parent before children, calls function on the first FragmentCallbackTarget found and
 * returns true at once; false means nothing in the tree matched and function was not called. For A
 * with child C where both match, only A receives the call.
 */
fun invokeFirstMatch(
    fragments: List<Fragment>,
    function: (Any) -> Unit
): Boolean {
    for (fragment in fragments) {
        if (FragmentCallbackTarget::class.java.isInstance(fragment)) {
            function(FragmentCallbackTarget::class.java.cast(fragment) ?: return true)
            return true
        }

        val childFragments = fragment.childFragmentManager.fragments
        // A match anywhere in this child's subtree ends the whole search, so later siblings are
        // not visited.
        if (invokeFirstMatch(childFragments, function)) {
            return true
        }
    }
    return false
}

// oss图片处理
fun resolveImageUrl(width: Int, height: Int, url: String?): String {

    // Null and empty input both return an empty string, so callers always get a non-null value.
    if (TextUtils.isEmpty(url)) {
        return url ?: ""
    }

    // Only the path is tested, so a query string after the extension does not hide it, and the
    // check ignores case: a path ending in /a.GIF with ?v=1 after it takes the gif branch.
    val path = Uri.parse(url).path
    return if (path?.endsWith(".gif", true) == true) {
        ImageLoader.resizeUrl(url!!, width, height)
    } else {
        ImageLoader.appendOssProcess(url!!, width, height)
    }
}

/**
 * Acts only when jumpStatus is absent or exactly YES. The room and chat types also need a
 * non-empty user token and their id field, and with sdl set they queue a launch task on
 * LaunchTaskQueue instead of navigating now. Web and image navigate without a token check, and any
 * other type does nothing.
 */
fun jumpToTarget(homeBannerInfoBean: HomeBannerInfoBean?, activity: FragmentActivity, sdl: Boolean) {
    if (homeBannerInfoBean == null) return
    val jumpStatus = homeBannerInfoBean.jumpStatus
    if (jumpStatus != null && jumpStatus != "YES") {
        return
    }

    when (homeBannerInfoBean.type) {
        "room" -> {
            if (NetworkManager.getUserToken().isEmpty()) return
            val roomid = homeBannerInfoBean.jumpRoomId ?: return
            if (sdl) {
                LaunchTaskQueue.tasks.add(RoomLaunchTask(roomid))
                return
            }
            EnterVoiceRoomUtils.enterVoiceRoom(activity.supportFragmentManager, roomid, "")
        }

        "chat" -> {
            if (NetworkManager.getUserToken().isEmpty()) return
            val roomid = homeBannerInfoBean.jumpAccount ?: return
            if (sdl) {
                LaunchTaskQueue.tasks.add(ChatLaunchTask(roomid))
                return
            }
            // Only the immediate path strips the prefix; the queued ChatLaunchTask receives
            // jumpAccount unchanged.
            val account = roomid.stripPrefix()
            ARouter.getInstance().build("/model_chat/ChatActivity")
                .withString("chat_account", account)
                .withBoolean("isNewFriend", false)
                .navigation()
        }

        "web" -> {
            NavigationHelper.navigateWithParams(
                "/model_base_common/H5WebActivity",
                "title", homeBannerInfoBean.title,
                "url", homeBannerInfoBean.jumpWebUrl
            )
        }

        "image" -> {
            NavigationHelper.navigateWithParams(
                "/model_base_common/ImagePreviewBannerActivity",
                "title", homeBannerInfoBean.title,
                "url", homeBannerInfoBean.image
            )

        }

    }
}

fun setupNimStrings() {
    // A fresh NimStrings is filled on each call, so fields not set here keep that object's
    // defaults, and updateStrings hands the whole set to the NIM client.
    val strings = NimStrings()
    strings.status_bar_multi_messages_incoming =
        getStringById(R.string.text_status_bar_multi_messages_incoming)
    strings.status_bar_image_message = getStringById(R.string.text_status_bar_image_message)
    strings.status_bar_audio_message = getStringById(R.string.text_status_bar_audio_message)
    strings.status_bar_custom_message = getStringById(R.string.text_status_bar_custom_message)
    strings.status_bar_file_message = getStringById(R.string.text_status_bar_file_message)
    strings.status_bar_location_message = getStringById(R.string.text_status_bar_location_message)
    strings.status_bar_notification_message =
        getStringById(R.string.text_status_bar_notification_message)
    strings.status_bar_ticker_text = getStringById(R.string.text_status_bar_ticker_text)
    strings.status_bar_unsupported_message =
        getStringById(R.string.text_status_bar_unsupported_message)
    strings.status_bar_video_message = getStringById(R.string.text_status_bar_video_message)
    strings.status_bar_hidden_message_content =
        getStringById(R.string.text_status_bar_hidden_message_content)
    NIMClient.updateStrings(strings)
}

/** A room's heat as the lists show it: a whole or decimal number of gold, shortened like a count. */
fun formatWealth(value: String?): String = formatCount(value?.toDoubleOrNull()?.toLong() ?: 0L)

/** A count sent as text (a room's online number), shortened as formatWealth. */
fun String?.formatNumber(): String = formatWealth(this)

/**
 * Values below 1000, every negative value included, come back as plain digits. Larger ones are
 * divided by 1000 or 1000000 and cut to at most two decimals, with trailing zeros dropped and a
 * dot separator whatever the device locale: 1234567 gives 1.23M and 2000 gives 2k.
 */
fun formatCount(value: Long): String {
    val (divisor, suffix) = when {
        value >= 1_000_000 -> 1_000_000.0 to "M"
        value >= 1_000 -> 1_000.0 to "k"
        else -> return value.toString()
    }

    val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US)).apply {
        // DOWN truncates instead of rounding, so 999999 becomes 999.99k rather than 1000k.
        roundingMode = RoundingMode.DOWN
    }

    val formatted = df.format(value / divisor)

    return formatted + suffix

}

/** This count shortened, as formatCount(value). */
@JvmName("formatCountOf")
fun Long.formatCount(): String = formatCount(this)



/** Loads an address or resource through one bitmap transformation, as the profile's round region flag. */
fun ImageView.loadImageWithTransform(model: Any?, transformation: Transformation<Bitmap>) {
    Glide.with(this).load(model).transform(transformation).into(this)
}

/** Loads an address at the given size with a placeholder resource (0 for none). */
fun ImageView.loadGlideImage(url: String?, width: Int, height: Int, placeholder: Int) =
    loadImage(url, width, height, placeholder)

/**
 * Builds one Glide request for this view. A String is first rewritten by resolveImageUrl and
 * logged, while a resource id or any other model goes to Glide unchanged. Disk and memory caching
 * are on, the size is forced only when isOverrideSize holds and both sides are positive, and the
 * flags collect bitmap transformations in a fixed order.
 */
fun ImageView.loadImage(
    file: Any?,
    width: Int,
    height: Int,
    placeholder: Int? = R.mipmap.ic_default_circular,
    radius: Int? = null,
    isCircle: Boolean = false,
    isBlur: Boolean = false,
    isFormatExpanded: Boolean = false,

    isOverrideSize: Boolean = true,
    // Clears the view's earlier load first, so a changed background replaces it at once.
    resetTarget: Boolean = false,
) {
    if (resetTarget) Glide.with(this).clear(this)
    val request: RequestBuilder<*>? = when (file) {
        is String -> {
            val url = resolveImageUrl(width, height, file)
            Glide.with(this).load(url).also { LogUtils.d("ImageLoadHelper", "ImageLoadHelper load url:$url") }
        }

        is Int -> Glide.with(this).load(file)
        else -> Glide.with(this).load(file)
    }


    request?.diskCacheStrategy(DiskCacheStrategy.ALL)
    request?.skipMemoryCache(false)
    if (isOverrideSize && width > 0 && height > 0) {
        request?.override(width, height)
    }

    val transformations = mutableListOf<Transformation<Bitmap>>()

    // Order matters: a radius adds CenterCrop then RoundedCorners, isFormatExpanded may add a
    // second CenterCrop, CircleCrop comes next and blur last. So radius 8 with isCircle gives
    // [CenterCrop, RoundedCorners(8), CircleCrop], and a blur runs on the already cropped shape.
    if (radius != null) {
        transformations.add(CenterCrop())
        transformations.add(RoundedCorners(radius))
    }
    if (isFormatExpanded) {
        transformations.add(CenterCrop())
    }
    if (isCircle) {
        transformations.add(CircleCrop())
    }

    if (isBlur) {
        transformations.add(BlurTransformation())
    }

    // 没有变换时使用空变换
    val transformation: Transformation<Bitmap> = if (transformations.isNotEmpty()) {
        MultiTransformation(transformations)
    } else {
        UnitTransformation.get()
    }
    // Registers the chain for Drawable results too; the false flag lets a drawable that cannot be
    // turned into a bitmap pass through untransformed instead of failing the load.
    request?.transform(Drawable::class.java, DrawableTransformation(transformation, false))
    if (transformations.isNotEmpty()) {
        // With at least one transformation, the bitmap chain is also set through Glide's vararg
        // transform, which combines them in list order.
        request?.transform(*transformations.toTypedArray())
    }

    // A null placeholder sets none, which loadResourceImage relies on.
    placeholder?.let { request?.placeholder(it) }
    request?.into(this)
}

/**
 * Prefetches into Glide's disk cache without a view. Empty URLs are skipped, and the URL is
 * rewritten by resolveImageUrl just as loadImage does for strings, so a later loadImage with the
 * same width and height asks for the same address.
 */
fun downloadImage(context: BaseApp, url: String, width: Int, height: Int) {
    if (url.isEmpty()) {
        return
    }

    val resourceUrl =  resolveImageUrl(width, height, url)
    val request = Glide.with(context)
        .downloadOnly()
        .load(resourceUrl)
        .diskCacheStrategy(DiskCacheStrategy.ALL)

    // Zero or negative sides leave the size unset.
    if (width > 0 && height > 0) {
        request.override(width, height)
    }
    request.preload()
}

/**
 * This file's helpers as the callers name them (CommonUtils.x, and through the aliases below
 * AppUtils.x and FragmentUtils.x). The room in use is one value under the names its readers use.
 */
object CommonUtils {

    /**
     * Reads and writes go straight to the top-level globalCallback, so this property and that
     * variable are one value.
     */
    var sharedCallback by ::globalCallback

    /**
     * currentRoomId, sharedKey and currentChatAccount all delegate to globalTag: after
     * currentChatAccount = "a", currentRoomId and sharedKey also read "a".
     */
    var currentRoomId by ::globalTag

    var sharedKey by ::globalTag

    var currentChatAccount by ::globalTag

    /**
     * The flag itself lives in globalFlag.
     */
    var isChatVisible by ::globalFlag

    /**
     * Unlike the properties above, this one is stored in the object itself.
     */
    var customType: String? = null

    fun jumpToTarget(bean: HomeBannerInfoBean?, activity: FragmentActivity, sdl: Boolean) =
        com.base.common.utils.jumpToTarget(bean, activity, sdl)

    fun formatCount(value: Long): String = com.base.common.utils.formatCount(value)

    fun showDialog(fragment: DialogFragment, manager: FragmentManager, tag: String) = showDialogSafely(fragment, manager, tag)

    fun showFragment(fragment: DialogFragment, manager: FragmentManager, tag: String) = showDialogSafely(fragment, manager, tag)

    fun showDialogFragment(fragment: DialogFragment, manager: FragmentManager, tag: String) = showDialogSafely(fragment, manager, tag)

    fun setupAdapters(callbackConfig: CallbackConfig, callbackHost: CallbackHost) =
        com.base.common.utils.setupAdapters(callbackConfig, callbackHost)

    fun subscribe(callbackConfig: CallbackConfig, callbackHost: CallbackHost) =
        com.base.common.utils.setupAdapters(callbackConfig, callbackHost)

    fun requestPermissions(callbackConfig: CallbackConfig, callbackHost: CallbackHost) =
        com.base.common.utils.setupAdapters(callbackConfig, callbackHost)

    fun findFragmentRecursive(fragments: List<Fragment>): Any? = com.base.common.utils.findFragmentRecursive(fragments)

    /**
     * Typed form of invokeOnFragments: function runs for every instance of targetClass in the
     * tree, children first. The cast cannot yield null, because only fragments that passed
     * isInstance reach it.
     */
    fun <T : Any> forEachInstance(fragments: List<Fragment>, targetClass: Class<T>, function: (T) -> Unit) =
        invokeOnFragments(fragments, targetClass) { function(targetClass.cast(it)!!) }

    /**
     * This goes through invokeFirstMatch, so only the first FragmentCallbackTarget found, parent
     * before children, is passed to function; the Boolean result tells whether one was found.
     */
    fun forEachAs(fragments: List<Fragment>, function: (FragmentCallbackTarget) -> Unit) =
        invokeFirstMatch(fragments) { function(it as FragmentCallbackTarget) }

    /** fade and cache are taken as the callers pass them and not read. */
    fun loadImage(
        imageView: ImageView?,
        file: Any?,
        width: Int,
        height: Int,
        placeholder: Int? = R.mipmap.ic_default_circular,
        radius: Int? = null,
        centerCrop: Boolean = false,
        fade: Boolean = false,
        cache: Boolean = false,
    ) = imageView?.loadImage(file, width, height, placeholder, radius, isFormatExpanded = centerCrop)

    /**
     * A resource id skips resolveImageUrl and is loaded with no placeholder.
     */
    fun loadResourceImage(imageView: ImageView, res: Int, width: Int, height: Int, radius: Int? = null) =
        imageView.loadImage(res, width, height, null, radius)

    /** Drops the room views kept for reuse, so they are inflated again (after a language change, in the new one). */
    fun clearCache() = ViewCache.cache.clear()

    /**
     * Only prefetches the rewritten URL into the disk cache through downloadImage; no blur is
     * applied here.
     */
    fun loadBlurBackground(context: BaseApp, url: String, width: Int, height: Int) = downloadImage(context, url, width, height)
}

/**
 * All four aliases name the same object, so state set through any of them, such as currentRoomId,
 * is seen through the rest.
 */
typealias AppUtils = CommonUtils

typealias ImageUtils = CommonUtils

typealias FragmentUtils = CommonUtils

typealias VoiceRoomManager = CommonUtils
