/*
 * Gathers the app's image loading into one object, where most functions forward to a few core
 * paths. Those paths are Glide loads of drawable resources, sized loads through
 * GlideLoader.loadImage, rounded loads through the loadImage extension with a radius, nine-patch
 * backgrounds through NinePatchTarget, and avatars looked up by NetEase IM account. The account
 * path keeps avatarAccounts, a weak map from each view to its last requested account. Because of
 * it, a fetch that finishes after the view was given another account changes nothing. The
 * extensions after the object forward into it, and ImageLoader names the same object.
 */
package com.base.common.utils

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.base.common.base.app.MainApplication
import com.base.common.utils.ninepatch.NinePatchTarget
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.cheers.samer.R
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import java.util.WeakHashMap
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.MultiTransformation as TransformationChain
import com.bumptech.glide.load.resource.bitmap.DrawableTransformation

// 加载图片
object ImageViewUtils {

/**
 * A null resource becomes 0, which setImageResource treats as no image, clearing the view.
 */
fun setResourceImage(imageView: ImageView, @DrawableRes res: Int?) {
    imageView.setImageResource(res ?: 0)
}

fun loadResourceImage(imageView: ImageView, @DrawableRes res: Int?) {
    val activity = imageView.context as? Activity
    // Skips loading into a finishing activity; a context that is not itself an Activity, such as a
    // wrapper, is not checked.
    if (activity != null && activity.isFinishing) return
    // Glide.with(view) ties the request to the lifecycle of the view's fragment or activity.
    Glide.with(imageView).load(res).into(imageView)
}

// The account each view was last asked to show, so a late fetch result for an earlier account is dropped.
private val avatarAccounts = WeakHashMap<ImageView, String?>()

fun loadAvatarByAccount(imageView: ImageView, account: String?, requestedWidth: Int, requestedHeight: Int) {
    // Recorded before any branch, so an earlier pending fetch for this view now sees a different
    // account and gives up.
    avatarAccounts[imageView] = account
    // No account loads the circular default.
    if (account == null) {
        // 如果没有提供account，清空图像或显示默认头像
        loadCircleAvatar(imageView, null, requestedWidth, requestedHeight)
        return
    }

    // A cache hit loads at once; a miss blanks the view, fetches from the IM user service and
    // loads in the callback.
    val userService = NIMClient.getService(UserService::class.java)
    // 尝试从本地缓存中获取用户信息
    val userInfo = userService.getUserInfo(account)

    if (userInfo != null) {
        // 如果本地缓存中存在该用户信息，直接加载头像
        loadCircleAvatar(imageView, userInfo.avatar, requestedWidth, requestedHeight)
    } else {
        // 如果本地缓存中不存在，异步获取用户信息
        imageView.setImageBitmap(null) // 先清空imageView，避免显示旧头像
        // 异步获取用户信息
        NIMClient.getService(UserService::class.java).fetchUserInfo(listOf(account))
            .setCallback(object : RequestCallback<List<NimUserInfo>> {
                override fun onSuccess(param: List<NimUserInfo>) {
                    // Stale results are dropped. Only the account is compared, so a newer request
                    // for the same account still accepts this result.
                    if (avatarAccounts[imageView] != account) return
                    // 获取成功后，加载头像
                    val fetchedUserInfo = param.firstOrNull()
                    // An empty result list gives a null URL, the same as having no account.
                    loadCircleAvatar(imageView, fetchedUserInfo?.avatar, requestedWidth, requestedHeight)
                }

                override fun onFailed(code: Int) {
                    // A failure loads with a null URL, under the same stale check.
                    if (avatarAccounts[imageView] == account) loadCircleAvatar(imageView, null, requestedWidth, requestedHeight)
                }

                override fun onException(exception: Throwable) {
                    if (avatarAccounts[imageView] == account) loadCircleAvatar(imageView, null, requestedWidth, requestedHeight)
                }
            })
    }
}

/**
 * Both sizes are snapped through size(), so avatars of nearby sizes share request sizes;
 * R.mipmap.ic_default_circular is the default resource.
 */
fun loadCircleAvatar(imageView: ImageView, imageUrl: String?, requestedWidth: Int, requestedHeight: Int) {
    GlideLoader.loadImage(
        imageView,
        imageUrl,
        size(requestedWidth),
        size(requestedHeight),
        defaultRes = R.mipmap.ic_default_circular,
        preserveAspect = true,
        fitCenter = true
    )
}

/**
 * Ratio, sizes and default resource go to GlideLoader untouched; fitCenter is on by default here
 * but off in the general loadImage.
 */
fun loadCover(
    imageView: ImageView,
    url: Any?,
    ratio: Float,
    width: Int,
    height: Int,
    defaultRes: Int? = 0,
    fitCenter: Boolean = true,
) {
    // The ratio is passed whole, so 1.5f asks for a height of width / 1.5.
    GlideLoader.loadImage(
        imageView = imageView,
        urlOrDrawable = url,          // 值类型自适配
        width = width,
        height = height,
        defaultRes = defaultRes,
        ratio = ratio,
        fitCenter = fitCenter,
    )
}


/**
 * Snaps a size to one of four buckets by comparing it against DensityUtils2.dp thresholds in turn,
 * and the first matching branch wins. Below dp(40) gives dp(32), below dp(55) gives dp(45), below
 * dp(80) gives dp(66), and anything else gives dp(88).
 */
fun size(size: Int): Int {
    return if (size < DensityUtils2.dp(40)) {
        DensityUtils2.dp(32)
    } else if (size < DensityUtils2.dp(55)) {
        DensityUtils2.dp(45)
    } else if (size < DensityUtils2.dp(80)) {
        DensityUtils2.dp(66)
    } else {
        DensityUtils2.dp(88)
    }
}

fun loadNinePatch(
    target: View,
    url: String?,
    enableCache: Boolean = false,
    resBg: Boolean = true,
    ratio: Float? = null
) {
    val context = target.context
    val activity = context as? Activity
    // A finishing activity gets nothing, not even the background reset below.
    if (activity != null && activity.isFinishing) return

    // The request size is 480 without a ratio, else 480 divided by the ratio and truncated: 1.5f
    // gives 320, and 0.7f gives 685.
    val request = if (ratio == null) 480 else (480 / ratio).toInt()
    // Both resets run before the empty check, so an empty URL still wipes what the view showed.
    target.background = null
    target.setTag(R.id.view_nine_patch_loading_url, null)

    // A null or empty URL leaves the view with no background at all.
    if (url.isNullOrEmpty()) {
        target.setBackgroundResource(0)
        return
    }
    val resolvedUrl = resolveUrl(url)

    // Loaded as a bitmap with disk caching off, so every call goes to the source again;
    // enableCache only reaches the target.
    val builder = Glide.with(target)
        .asBitmap()
        .load(resolvedUrl)
        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))

    builder.into(
        NinePatchTarget(target, resolvedUrl, 0, enableCache, resBg, request)
    )
}

fun clearImage(v: ImageView) {
    try {
        // Glide throws IllegalArgumentException for a destroyed activity, and the fallback then
        // clears through the application instead, swallowing any further error.
        Glide.with(v.context).clear(v)
    } catch (e: IllegalArgumentException) {
        // 仅在这个极端场景（上下文错乱）才用 Application 兜底
        try {
            // Emptying the drawable first means the view shows nothing even if the second clear
            // also fails.
            v.setImageDrawable(null)
            Glide.with(MainApplication.instance).clear(v)
        } catch (_: Exception) {
        }
    }
}

/** The same clear called on the view, as `imageView.clearImage()`. */
@JvmName("clearImageOf")
fun ImageView.clearImage() = clearImage(this)

/**
 * 以默认变换加上圆角加载资源图片
 */
fun loadWithTransform(imageView: ImageView, @DrawableRes res: Int) {
    // CenterCrop runs first, then the 4dp corners.
    loadResourceWithTransform(imageView, res, CenterCrop())
}

/**
 * The given transform runs first and the 4dp corners run second. The same chain is applied to
 * bitmaps and, wrapped, to drawables.
 */
fun loadResourceWithTransform(
    view: ImageView, @DrawableRes res: Int, transform: BitmapTransformation
) {
    // 圆角半径
    val roundedCorners = DensityUtils.dpToPx(MainApplication.instance, 4f)
    // 组合提供的转换和圆角效果
    val transformations = TransformationChain(transform, RoundedCorners(roundedCorners))

    // 使用 Glide 加载并应用转换和圆角效果
    Glide.with(view)
        .load(res)
        .transform(transformations)
        .transform(Drawable::class.java, DrawableTransformation(transformations, true))
        .into(view) // 将图片加载到ImageView中
}

fun loadImageSized(imageView: ImageView, urlOrDrawable: String?, requestedWidth: Int, requestedHeight: Int) {
    // Sizes pass unchanged, unlike in loadCircleAvatar, and no default resource is set.
    GlideLoader.loadImage(
        imageView,
        urlOrDrawable,
        requestedWidth,
        requestedHeight,
        preserveAspect = true
    )
}

fun loadImageSimple(imageView: ImageView, urlOrDrawable: String?) {
    // Goes through the nine-patch path with caching and resBg off and no ratio. It therefore
    // shares that path's finishing check, empty-URL reset and request size of 480.
    loadNinePatch(imageView, urlOrDrawable, enableCache = false, resBg = false)
}

fun loadImageWithPlaceholder(
    imageView: ImageView?,
    urlOrDrawable: String?,
    width: Int,
    height: Int,
    drawable: Int? = null,
) {
    // Bindings shared by several layouts hand in null for a view their layout lacks.
    GlideLoader.loadImage(
        imageView = imageView ?: return,
        urlOrDrawable = urlOrDrawable,
        width = width,
        height = height,
        defaultRes = drawable
    )
}

// The sized load called on the view itself.
@JvmName("loadImageSizedOf")
fun ImageView.loadImageSized(url: String?, width: Int, height: Int) = loadImageSized(this, url, width, height)

// The placeholder load called on the view itself (imported as ImageViewUtils.loadImageWithPlaceholder).
@JvmName("loadImageWithPlaceholderOf")
fun ImageView.loadImageWithPlaceholder(url: String?, width: Int, height: Int, drawable: Int? = null) =
    loadImageWithPlaceholder(this, url, width, height, drawable)

// The same loads under the other names callers use.
fun loadImage(imageView: ImageView, url: String?, width: Int, height: Int) = loadImageSized(imageView, url, width, height)

/**
 * Both names reach loadImageSized, so sizes are not snapped the way they are for avatars.
 */
fun loadImageWithSize(imageView: ImageView, url: String?, width: Int, height: Int) = loadImageSized(imageView, url, width, height)

/**
 * The avatar names go through loadCircleAvatar, so their sizes are snapped.
 */
fun loadAvatar(imageView: ImageView, url: String?, width: Int, height: Int) = loadCircleAvatar(imageView, url, width, height)

fun loadCircleImage(imageView: ImageView, url: String?, width: Int, height: Int) = loadCircleAvatar(imageView, url, width, height)

/**
 * Each of the following single-resource names is loadResourceImage, with its finishing check.
 */
fun loadResource(imageView: ImageView, @DrawableRes res: Int?) = loadResourceImage(imageView, res)

fun loadImageResource(imageView: ImageView, @DrawableRes res: Int?) = loadResourceImage(imageView, res)

fun clear(v: ImageView) = clearImage(v)

fun recycle(v: ImageView) = clearImage(v)

fun releaseImage(v: ImageView) = clearImage(v)

fun load(imageView: ImageView, @DrawableRes res: Int?) = loadResourceImage(imageView, res)

fun loadRes(imageView: ImageView, @DrawableRes res: Int?) = loadResourceImage(imageView, res)

fun loadImageRes(imageView: ImageView, @DrawableRes res: Int?) = loadResourceImage(imageView, res)

fun loadResourceId(imageView: ImageView, @DrawableRes res: Int?) = loadResourceImage(imageView, res)

fun loadResourceIcon(imageView: ImageView, @DrawableRes res: Int?) = loadResourceImage(imageView, res)

fun loadResourceAnim(imageView: ImageView, @DrawableRes res: Int?) = loadResourceImage(imageView, res)

fun loadResourceImageOrClear(imageView: ImageView, @DrawableRes res: Int?) = loadResourceImage(imageView, res)

fun loadLocalImage(imageView: ImageView, @DrawableRes res: Int?) = loadResourceImage(imageView, res)

fun loadFlag(imageView: ImageView, @DrawableRes res: Int?) = loadResourceImage(imageView, res)

fun loadAvatarImage(imageView: ImageView, @DrawableRes res: Int?) = loadResourceImage(imageView, res)

fun loadPlaceholder(imageView: ImageView, @DrawableRes res: Int?) = loadResourceImage(imageView, res)

fun loadPlaceholderResource(imageView: ImageView, @DrawableRes res: Int?) = loadResourceImage(imageView, res)

fun resourceImage(imageView: ImageView, @DrawableRes res: Int?) = loadResourceImage(imageView, res)

/**
 * This overload with a size sends the resource id through GlideLoader instead of plain Glide.
 */
fun loadImageResource(imageView: ImageView, res: Int?, width: Int, height: Int) =
    GlideLoader.loadImage(imageView, res, width, height)

fun loadAvatarWithDefault(imageView: ImageView, url: String?, width: Int, height: Int) = loadCircleAvatar(imageView, url, width, height)

fun imageWithPlaceholder(imageView: ImageView, url: String?, width: Int, height: Int, drawable: Int?) =
    loadImageWithPlaceholder(imageView, url, width, height, drawable)

fun loadCustomWidthAndHeightImage(imageView: ImageView, url: String?, width: Int, height: Int, drawable: Int?) =
    loadImageWithPlaceholder(imageView, url, width, height, drawable)

fun loadImage(imageView: ImageView, url: String?, width: Int, height: Int, drawable: Int?) =
    loadImageWithPlaceholder(imageView, url, width, height, drawable)

/**
 * placeholder defaults to placeholderResId, so either one sets defaultRes, and placeholder wins
 * when both are given.
 */
fun loadImage(
    imageView: ImageView,
    url: String?,
    width: Int,
    height: Int,
    placeholderResId: Int? = 0,
    placeholder: Int? = placeholderResId,
    fitCenter: Boolean = false,
    isFixMax250: Boolean = false,
) = GlideLoader.loadImage(imageView, url, width, height, defaultRes = placeholder, fitCenter = fitCenter)

/**
 * The rounded loads: a Float radius is in dp, an Int radius in pixels. The trailing number the
 * callers pass after the size is taken and not read.
 */
fun loadRoundedImage(imageView: ImageView, imagePath: String?, cornerRadius: Float, width: Int, height: Int, flags: Int = 0) =
    imageView.loadImage(imagePath, width, height, null, radius = DensityUtils.dpToPx(cornerRadius))

/**
 * Float radius: loadRoundedImage converts it from dp to pixels.
 */
fun loadRounded(imageView: ImageView, url: String?, radius: Float, width: Int, height: Int) =
    loadRoundedImage(imageView, url, radius, width, height)

/**
 * Int radius: used as pixels directly, with no default resource.
 */
fun loadRounded(imageView: ImageView, url: String?, radius: Int, width: Int, height: Int, placeholderRes: Int) =
    imageView.loadImage(url, width, height, null, radius = radius)

fun loadRoundImage(imageView: ImageView, url: String?, radius: Float, width: Int, height: Int, cornerType: Int) =
    loadRoundedImage(imageView, url, radius, width, height)

fun loadImageWithCorners(imageView: ImageView, url: String?, radius: Float, width: Int, height: Int, flags: Int) =
    loadRoundedImage(imageView, url, radius, width, height)

/**
 * Pixel radius, with the circular default avatar as the default resource.
 */
fun loadAvatar(imageView: ImageView, url: String?, radius: Int, width: Int, height: Int, flags: Int) =
    imageView.loadImage(url, width, height, R.mipmap.ic_default_circular, radius = radius)

fun imgSizeRes(imageView: ImageView, url: String?, radius: Int, width: Int, height: Int, flags: Int) =
    imageView.loadImage(url, width, height, null, radius = radius)

/**
 * A drawable of 0 becomes null, so 0 means no default; the radius is fixed at 4dp.
 */
fun loadImageWithRoundedCorners(imageView: ImageView, url: String?, width: Int, height: Int, drawable: Int?) =
    imageView.loadImage(url, width, height, drawable?.takeIf { it != 0 }, radius = DensityUtils.dpToPx(4f))

/**
 * Loads a resource id on the rounded path, with its radius converted from dp.
 */
fun loadResourceWithBorder(imageView: ImageView, @DrawableRes res: Int, radius: Float, width: Int, height: Int, flags: Int) =
    imageView.loadImage(res, width, height, null, radius = DensityUtils.dpToPx(radius))

// Image addresses sized for the CDN: a GIF keeps its format, anything else is asked for as WebP.
// The resource load called on the view itself.
@JvmName("loadResourceImageOf")
fun ImageView.loadResourceImage(@DrawableRes res: Int?) = loadResourceImage(this, res)

/**
 * Width wins when both sizes are positive, so 200 by 100 gives an x-oss-process value of
 * image/resize,w_200, appended after a comma if the parameter already exists. A non-http URL, or
 * two non-positive sizes, come back unchanged.
 */
fun resizeUrl(url: String, width: Int, height: Int): String = ImageUrlUtils.resizeUrl(url, width, height)

/**
 * The WebP resize from ImageUrlUtils: a height of 120 alone adds image/resize,h_120/format,webp. A
 * URL ending in webp or gif, in any case, is returned as is.
 */
fun appendOssProcess(url: String, width: Int, height: Int): String = ImageUrlUtils.resizeUrlAsWebp(url, width, height)

/** With a corner radius in dp: the rounded load. */
fun ImageView.loadImageWithPlaceholder(url: String?, radius: Float, width: Int, height: Int) =
    loadRoundedImage(this, url, radius, width, height)

// The simple and the transformed resource loads called on the view itself.
@JvmName("loadImageSimpleOf")
fun ImageView.loadImageSimple(url: String?) = loadImageSimple(this, url)

/**
 * The view-side call always gets CenterCrop plus corners through loadWithTransform.
 */
@JvmName("loadResourceWithTransformOf")
fun ImageView.loadResourceWithTransform(@DrawableRes res: Int) = loadWithTransform(this, res)

}

/**
 * Float radius in dp, as in the object's loadRoundedImage.
 */
fun ImageView.loadRoundedImage(url: String?, radius: Float, width: Int, height: Int) =
    ImageViewUtils.loadRoundedImage(this, url, radius, width, height)

fun ImageView.setImageWithRadius(url: String?, radius: Float, width: Int, height: Int) =
    ImageViewUtils.loadRoundedImage(this, url, radius, width, height)

/** With a corner radius in pixels; the trailing number is taken and not read, as in loadRoundedImage. */
@JvmName("loadRoundedImagePx")
fun ImageView.loadRoundedImage(url: String?, radius: Int, width: Int, height: Int, flags: Int = 0) =
    loadImage(url, width, height, null, radius = radius)

fun ImageView.loadAvatar(url: String?, width: Int, height: Int) = ImageViewUtils.loadCircleAvatar(this, url, width, height)

fun ImageView.loadCircleImage(url: String?, width: Int, height: Int) = ImageViewUtils.loadCircleAvatar(this, url, width, height)

fun ImageView.loadImageWithSize(url: String?, width: Int, height: Int) = ImageViewUtils.loadImageSized(this, url, width, height)

fun ImageView.loadWithSize(url: String?, width: Int, height: Int) = ImageViewUtils.loadImageSized(this, url, width, height)

/**
 * Despite the name, a plain resource load with the finishing check.
 */
fun ImageView.loadPlaceholder(@DrawableRes res: Int?) = ImageViewUtils.loadResourceImage(this, res)

/**
 * Both names clear through clearImage and its application fallback.
 */
fun ImageView.clear() = ImageViewUtils.clearImage(this)

fun ImageView.releaseImage() = ImageViewUtils.clearImage(this)

fun ImageView.loadWithPlaceholder(url: String?, width: Int, height: Int, drawable: Int? = null) =
    ImageViewUtils.loadImageWithPlaceholder(this, url, width, height, drawable)

/** The same loads as ImageViewUtils, under the name other callers use. */
typealias ImageLoader = ImageViewUtils
