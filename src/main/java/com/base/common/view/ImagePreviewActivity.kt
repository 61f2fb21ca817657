/*
 * Shows one image full screen, opened with a shared-element transition from a caller's view named
 * "shareImg", given either a URL string or an IMMessage with an image attachment. onCreate picks
 * the source. A URL or a non-null attachment path goes through loadImage, which loads it with
 * Glide and hides the progress bar once the load succeeds or fails. Otherwise the thumbnail is
 * shown and an attachment download is started through the NIM message service. The download's
 * future is kept so onDestroy can abort it. Back presses run the reverse transition.
 */
package com.base.common.view

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.base.common.utils.pictureSelector.PictureCallbackAdapter as AttachmentDownloadCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.cheers.samer.R
import com.model.me.ui.fragment.resourcePreview.ResourcePreviewClickListener as PreviewClickListener
import com.netease.nimlib.sdk.AbortableFuture
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.target.Target
import com.gyf.immersionbar.ImmersionBar

class ImagePreviewActivity : AppCompatActivity() {

    companion object {
        const val imageUrlKey = "key_iamge_url"
        const val attachmentKey = "key_iamge_attchment"
        @JvmStatic
        fun start(context: Activity, view: View, url: String?) {
            // The URL is stored even when null; onCreate then falls through to the message branch,
            // and with neither extra nothing is loaded.
            val intent = Intent(context, ImagePreviewActivity::class.java).apply {
                putExtra(imageUrlKey, url)
            }
            ContextCompat.startActivity(
                context, intent,
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    context,
                    androidx.core.util.Pair(view, "shareImg")
                ).toBundle()
            )
        }
        @JvmStatic
        fun launch(activity: Activity, message: IMMessage, view: View) {
            // Any other attachment type makes launch do nothing, so no preview opens.
            if (message.attachment is ImageAttachment) {
                val intent = Intent(activity, ImagePreviewActivity::class.java).apply {
                    // The message travels as a Serializable extra and is read back with
                    // getSerializableExtra in onCreate.
                    putExtra(attachmentKey, message)
                }
                ContextCompat.startActivity(
                    activity, intent,
                    ActivityOptionsCompat.makeSceneTransitionAnimation(
                        activity,
                        androidx.core.util.Pair(view, "shareImg")
                    ).toBundle()
                )
            }
        }
    }

    /**
     * Stays null unless the download branch ran.
     */
    private var downloadFuture: AbortableFuture<Void>? = null
    private lateinit var imageView: ImageView
    private lateinit var progressBar: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //共享元素过渡
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        // setContentView must follow the requestFeature call above, because requesting a window
        // feature after content is added throws.
        setContentView(R.layout.activity_image_preview)

        // A color of 0 is fully transparent ARGB, so with fullScreen the image draws behind both
        // system bars.
        ImmersionBar.with(this).apply {
            barParams.statusBarColor = 0
            barParams.navigationBarColor = 0
            barParams.fullScreen = true
            init()
        }
        imageView = findViewById(R.id.previewImage)
        progressBar = findViewById(R.id.progressBar)
        val url = intent.getStringExtra(imageUrlKey)
        val imMessage = intent.getSerializableExtra(attachmentKey) as IMMessage?
        if (url != null) {
            loadImage(url)
        } else if (imMessage != null) {
            // launch only sends messages whose attachment is an ImageAttachment.
            val attachment = imMessage.attachment as ImageAttachment
            if (attachment.path != null) {
                loadImage(attachment.path)
            } else {
                // The thumbnail fills the view while the full attachment downloads.
                Glide.with(this)
                    .load(attachment.thumbPath)
                    .into(imageView)

                //下载图片
                val nimService = NIMClient.getService(MsgService::class.java)
                downloadFuture = nimService.downloadAttachment(imMessage, false)
                    .also {
                        it.setCallback(AttachmentDownloadCallback(this, attachment))
                    }
            }
        }
        imageView.setOnClickListener(PreviewClickListener(this,25))

        // Registered with this activity as lifecycle owner, so the callback is dropped when it is
        // destroyed.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Plays the shared-element return animation before finishing, instead of
                    // closing at once.
                    finishAfterTransition()
                }
            }
        )
    }

    override fun onDestroy() {
        // The ?. skips this when no download was started; an aborted download no longer reaches
        // its callback's work.
        downloadFuture?.abort()
        super.onDestroy()
    }

    fun loadImage(url: String) {
        // loadImage is public and may be called after the activity ends; Glide rejects requests
        // for a destroyed activity.
        if (isDestroyed) return

        Glide.with(this)
            .load(url)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    progressBar.visibility = View.GONE
                    // Returning false lets Glide continue its normal failure handling on the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    progressBar.visibility = View.GONE
                    // Returning false lets Glide set the drawable on imageView itself.
                    return false
                }
            })
            .into(imageView)
    }
}
