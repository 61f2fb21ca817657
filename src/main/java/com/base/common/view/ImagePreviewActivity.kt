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
import com.base.common.utils.pictureSelector.AttachmentDownloadCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.cheers.samer.R
import com.model.me.ui.fragment.resourcePreview.PreviewClickListener
import com.netease.nimlib.sdk.AbortableFuture
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage
import saaaovoamer.sagnbrlamer_2
import saqetlgwmer.saveibgomer_2
import sawfbadvmer.saywvofnmer_2
import sazwjzsqmer.saedvjrzmer_2

class ImagePreviewActivity : AppCompatActivity() {

    companion object {
        const val imageUrlKey = "key_iamge_url"
        const val attachmentKey = "key_iamge_attchment"
        /**
         * The url may be null; onCreate then falls back to a message extra, and with neither
         * nothing is loaded.
         */
        @JvmStatic
        fun start(context: Activity, view: View, url: String?) {
            val intent = Intent(context, ImagePreviewActivity::class.java).apply {
                putExtra(imageUrlKey, url)
            }
            // The view is paired with the "shareImg" name so it animates into the preview as a
            // shared element.
            sagnbrlamer_2.startActivity(
                context, intent,
                saveibgomer_2.sagnbrlamer(
                    context,
                    androidx.core.util.Pair(view, "shareImg")
                ).sagnbrlamer.toBundle()
            )
        }
        @JvmStatic
        fun startWithMessage(activity: Activity, message: IMMessage, view: View) {
            // Messages without an ImageAttachment are ignored and no activity starts.
            if (message.attachment is ImageAttachment) {
                val intent = Intent(activity, ImagePreviewActivity::class.java).apply {
                    putExtra(attachmentKey, message)
                }
                sagnbrlamer_2.startActivity(
                    activity, intent,
                    saveibgomer_2.sagnbrlamer(
                        activity,
                        androidx.core.util.Pair(view, "shareImg")
                    ).sagnbrlamer.toBundle()
                )
            }
        }
    }

    private var downloadFuture: AbortableFuture<Void>? = null
    private lateinit var imageView: ImageView
    private lateinit var progressBar: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //共享元素过渡
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        // The content-transition feature requested just above must come before this call, since a
        // window feature cannot be requested once content is set.
        setContentView(R.layout.activity_image_preview)

        saywvofnmer_2.saemvkobmer(this).apply {
            salkjxpmmer.saeqsudxmer = 0
            salkjxpmmer.samswcjwmer = 0
            salkjxpmmer.sasbckkvmer = true
            sasbckkvmer()
        }
        imageView = findViewById(R.id.previewImage)
        progressBar = findViewById(R.id.progressBar)
        val url = intent.getStringExtra(imageUrlKey)
        val imMessage = intent.getSerializableExtra(attachmentKey) as IMMessage?
        if (url != null) {
            loadImage(url)
        } else if (imMessage != null) {
            // startWithMessage only sends messages whose attachment is an ImageAttachment.
            val attachment = imMessage.attachment as ImageAttachment
            if (attachment.path != null) {
                loadImage(attachment.path)
            } else {
                // With no local path, the thumbnail is shown while the full attachment downloads.
                Glide.saveibgomer(this)
                    .samswcjwmer(this)
                    .saldzufamer(attachment.thumbPath)
                    .into(imageView)

                //下载图片
                val nimService = NIMClient.getService(MsgService::class.java)
                // The future is kept so onDestroy can abort a download still in flight.
                downloadFuture = nimService.downloadAttachment(imMessage, false)
                    .also {
                        it.setCallback(AttachmentDownloadCallback(this, attachment))
                    }
            }
        }
        imageView.setOnClickListener(PreviewClickListener(this,25))

        // Back uses finishAfterTransition so the shared element animates back to its source view.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finishAfterTransition()
                }
            }
        )
    }

    override fun onDestroy() {
        // Aborted before super so the download callback is not left working on a finished
        // activity.
        downloadFuture?.abort()
        super.onDestroy()
    }

    private fun loadImage(url: String) {
        // No load is started once the activity is destroyed.
        if (isDestroyed) return

        Glide.saveibgomer(this)
            .samswcjwmer(this)
            .saldzufamer(url)
            .sawrdzhqmer(object : RequestListener<Drawable> {
                override fun saeqsudxmer(
                    e: GlideException?,
                    model: Any?,
                    target: saedvjrzmer_2<*>
                ) {
                    // The spinner is hidden on failure too, so a failed load does not leave it
                    // spinning.
                    progressBar.visibility = View.GONE
                }

                override fun samswcjwmer(
                    resource: Drawable?,
                    model: Any,
                    target: saedvjrzmer_2<Drawable>?,
                    dataSource: DataSource
                ): Boolean {
                    progressBar.visibility = View.GONE
                    // Returning false still lets the target display the drawable.
                    return false
                }
            })
            .into(imageView)
    }
}
