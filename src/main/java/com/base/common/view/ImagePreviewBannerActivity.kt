/*
 * Shows one image under a title bar, opened through the ARouter path above with "title" and "url"
 * extras. The bars are made white with dark icons, and content fits inside the system windows. The
 * image is loaded at its source size, and the back button gets a PreviewClickListener.
 */
package com.base.common.view

import android.os.Bundle
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.cheers.samer.R
import com.model.me.ui.fragment.resourcePreview.ResourcePreviewClickListener as PreviewClickListener
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar

@Route(path = "/model_base_common/ImagePreviewBannerActivity")
class ImagePreviewBannerActivity : AppCompatActivity(){

    private lateinit var imageView:ImageView
    private lateinit var textView:TextView
    private lateinit var imageButton:ImageButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_preview_banner)

        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            // The status bar is set as a resolved color int, while navigationBarColor below is
            // given the color resource id.
            barParams.statusBarColor = ContextCompat.getColor(this@ImagePreviewBannerActivity, android.R.color.white)
            navigationBarDarkIcon(true)
            navigationBarColor(android.R.color.white)
            fitsSystemWindows(true)
            init()
        }
        imageView = findViewById(R.id.imgPreviewBannerImage)
        textView = findViewById(R.id.tvPreviewBannerImageTitle)
        imageButton = findViewById(R.id.ibBack)

        val title = intent.getStringExtra("title")
        val url = intent.getStringExtra("url")
        // defaultInt is 0, so a null or empty title ("" has length 0) falls back to the app name
        // string.
        textView.text = if(title == null||title.length<= defaultInt) getString(R.string.text_app_name) else title

        Glide.with(this)
            .load(url)
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .into(imageView)

        imageButton.setOnClickListener (PreviewClickListener(this,26))
    }

    companion object{
        const val defaultInt = 0
    }
}
