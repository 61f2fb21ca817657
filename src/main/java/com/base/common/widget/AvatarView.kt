/*
 * A composite avatar widget that inflates its own layout, wraps the required child views in an
 * AvatarFrameBinding and styles backgroundView from XML attributes. updateAvatar refreshes the
 * image, the SVGA frame, the pagerView text and the click target. setAvatar and setAvatarRes both
 * go through updateAvatar.
 */
package com.base.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.base.common.base.base.BaseActivity
import com.base.common.utils.DensityUtils
import com.base.common.utils.ImageViewUtils
import com.base.common.view.ImageRoundCircleView
import com.base.common.view.videoPhotoView.ClickUtils
import com.cheers.samer.R
import com.google.gson.annotations.SerializedName
import androidx.core.content.ContextCompat as ResourceCompat
import databinding.AvatarFrameBinding
import router.Router
import views.ViewFinder as ViewerHelper
class AvatarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Resource ids read from the avatarBackground and avatarForeground attributes. A value of 0
     * means the attribute was absent, so the background is cleared and the foreground is set to
     * null.
     */
    private var avatarBackgroundRes: Int = 0
    private var avatarForegroundRes: Int = 0

    private val binding: AvatarFrameBinding

    init {
        val view: View = LayoutInflater.from(context).inflate(R.layout.view_base_avatar_frame, this, false)
        addView(view)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val avatar = ViewerHelper.findChildViewById(R.id.avatar, view) as ImageRoundCircleView?
            ?: throw missingView(R.id.avatar)
        // The guideline is only checked for presence and is not passed to the binding.
        ViewerHelper.findChildViewById(R.id.bottomGuideline, view) as Guideline?
            ?: throw missingView(R.id.bottomGuideline)
        val frame = ViewerHelper.findChildViewById(R.id.frame, view) as MySvgaImageView?
            ?: throw missingView(R.id.frame)
        val name = ViewerHelper.findChildViewById(R.id.name, view) as TextView?
            ?: throw missingView(R.id.name)
        // The inflated root must be an AutoHeightConstraintLayout, or this cast throws.
        binding = AvatarFrameBinding(view as AutoHeightConstraintLayout, avatar, frame, name)

        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.AvatarView).let { ta ->
                avatarBackgroundRes =
                    ta.getResourceId(R.styleable.AvatarView_avatarBackground, 0)
                avatarForegroundRes =
                    ta.getResourceId(R.styleable.AvatarView_avatarForeground, 0)
                ta.recycle()
            }
        }
        // Posted so the width is read after layout; before that it would still be 0.
        binding.pagerView.post {
            // Enforces a floor of 220 px: a width of 180 becomes 220, while 300 stays 300.
            val max = if (binding.pagerView.width > 220) binding.pagerView.width else 220
            binding.pagerView.apply {
                maxWidth = max
                setWidth(max)
            }
        }
        binding.backgroundView.setBackgroundResource(avatarBackgroundRes)
        if (avatarForegroundRes != 0) {
            binding.backgroundView.foreground =
                ResourceCompat.getDrawable(context, avatarForegroundRes)
        } else {
            binding.backgroundView.foreground = null
        }
    }

    fun updateAvatar(
        avatarUrl: String? = null,
        frameUrl: String? = null,
        headCustomized: Boolean? = false,
        nick: String? = null,
        userId: String? = null
    ) {
        // A null or empty URL loads resource 0. Any other URL loads at 66 dp square, with the
        // circular default as placeholder.
        if (avatarUrl.isNullOrEmpty()) {
            ImageViewUtils.loadImageRes(binding.backgroundView, 0)
        } else {
            ImageViewUtils.loadImageWithPlaceholder(
                binding.backgroundView, avatarUrl,
                DensityUtils.dp(66f), DensityUtils.dp(66f),
                R.mipmap.ic_default_circular
            )
        }
        if (frameUrl.isNullOrEmpty()) {
            binding.frame.setImageDrawable(null)
        } else {
            binding.frame.loadSvgaByUrl(DensityUtils.dp(97f), DensityUtils.dp(97f), frameUrl)
        }
        // The text shows only when nick is non-empty and headCustomized is exactly true. Null
        // counts as false, so a call with the defaults clears the text.
        if (nick.isNullOrEmpty() || headCustomized != true) {
            binding.pagerView.text = ""
        } else {
            binding.pagerView.text = nick
        }
        // Any earlier click handler is cleared first, and taps go to the parent again. With a null
        // userId, no new one is installed.
        binding.backgroundView.setOnClickListener(null)
        binding.backgroundView.isClickable = false
        userId?.let { id ->
            ClickUtils.throttledClick(binding.backgroundView, 500L) {
                Router.getInstance().build("/model_main/UserInfoActivity")
                    .withString("userId", id)
                    .navigation()
                (context as? BaseActivity<*>)?.finish()
            }
        }
    }

    fun setAvatar(avatarBean: AvatarBean) {
        updateAvatar(
            avatarBean.avatarUrl,
            avatarBean.frameUrl,
            avatarBean.headCustomized,
            avatarBean.nick,
            avatarBean.userId
        )
    }

    fun setAvatarRes(@DrawableRes res: Int) {
        // The reset must come first: updateAvatar itself loads resource 0 into the same view,
        // which would replace res if the order were reversed.
        updateAvatar()
        ImageViewUtils.loadImageRes(binding.backgroundView, res)
    }

    typealias Info = AvatarBean

    data class AvatarBean(
        @SerializedName("avatarUrl")
        val avatarUrl: String? = null,
        @SerializedName("frameUrl")
        val frameUrl: String? = null,
        @SerializedName("headCustomized")
        val headCustomized: Boolean? = false,
        @SerializedName("nick")
        val nick: String? = null,
        @SerializedName("userId")
        val userId: String? = null
    )
}
