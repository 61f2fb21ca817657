/*
 * Loads a picture at its original size, turns it into a nine-patch drawable and shows it on a view
 * that is held only weakly. Building the target tags the view with its url, and both callbacks
 * compare that tag before touching the view, so only the most recent load for a view is applied. A
 * failed load, or a failed conversion, shows the placeholder resource instead.
 */
package com.base.common.utils.ninepatch

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.view.View
import android.widget.ImageView
import com.base.common.base.app.BaseApp
import com.cheers.samer.R
import target.BitmapTarget
import java.lang.ref.WeakReference

internal class NinePatchTarget constructor(
    view: View,
    private val url: String,
    private val placeholderRes: Int,
    private val autoMirrored: Boolean,
    private val useImageView: Boolean,
    private val density: Int? = null
) : BitmapTarget<Bitmap>(Int.MIN_VALUE, Int.MIN_VALUE) { // load at original size

    /**
     * The pending load does not keep the view alive; once the view is collected, both callbacks
     * return without doing anything.
     */
    private val viewRef = WeakReference(view)

    init {
        // The last target built for a view owns it. If a load for url A is still running when a
        // target for url B is created, the tag becomes B and A's callbacks are ignored.
        view.setTag(R.id.view_nine_patch_loading_url, url)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        val view = viewRef.get() ?: return
        if (view.getTag(R.id.view_nine_patch_loading_url) != url) return
        view.setBackgroundResource(placeholderRes)
    }

    override fun onResourceReady(resource: Bitmap) {
        val view = viewRef.get() ?: return
        if (view.getTag(R.id.view_nine_patch_loading_url) != url) return
        val drawable: NinePatchDrawable? = try {
            // The density is set on the bitmap before the chunk is read; without an explicit value
            // it is fixed at 480.
            if (density != null) {
                resource.density = density
            } else {
                resource.density = 480
            }
            val bitmapType = BitmapType.RawNinePatch
            val resources = BaseApp.instance.resources
            val chunk = try {
                // Padding or div-length errors fall back to an empty chunk, so the bitmap still
                // shows, without patch regions. Any other exception reaches the outer catch.
                NinePatchChunk.from(resource)
            } catch (ex: NinePatchPaddingException) {
                //fall back to no patch
                NinePatchChunk.empty()
            } catch (ex: NinePatchDivLengthException) {
                //fall back to no patch
                NinePatchChunk.empty()
            }
            val modifiedBitmap = bitmapType.process(resources, resource, chunk)
            NinePatchDrawable(
                resources,
                modifiedBitmap,
                chunk.chunkBytes,
                chunk.padding,
                null
            ).apply {
                isAutoMirrored = autoMirrored
            }
        } catch (ex: Exception) {
            // Any failure leaves the drawable null, which selects the placeholder below.
            ex.printStackTrace()
            null
        }
        // The image is only used as content when useImageView is set and the view really is an
        // ImageView. Any other view, even with useImageView true, gets it as a background.
        if (useImageView && view is ImageView) {
            if (drawable == null) {
                view.setImageResource(placeholderRes)
            } else {
                view.setImageDrawable(drawable)
            }
        } else {
            if (drawable == null) {
                view.setBackgroundResource(placeholderRes)
            } else {
                view.background = drawable
            }
        }
    }
}
