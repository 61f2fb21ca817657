/*
 * Shows a room message sender's avatar using four child views: an image, an SVGA frame, a nickname
 * text and a region flag. The constructor inflates the layout, resolves each child into the
 * binding, and applies the background and optional foreground drawables from XML attributes.
 * Callers fill the views through a setAvatar overload and can reset all four views with
 * clearImages.
 */
package com.model.room.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import views.ViewFinder as ViewBindingFinder
import com.base.common.base.base.BaseActivity
import com.base.common.utils.DensityUtils2
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.ViewUtils as VisibilityUtils
import com.base.common.utils.clearSvga
import com.base.common.utils.loadSvga
import com.base.common.utils.resolveUrl
import com.base.common.view.videoPhotoView.ViewClickUtils
import com.base.common.widget.AvatarView
import com.base.common.widget.MySvgaImageView
import com.base.common.widget.textview.CircleImageView
import com.cheers.samer.R
import com.google.gson.annotations.SerializedName
import androidx.appcompat.content.res.AppCompatResources as DrawableLoader
import avatarbinding.MsgAvatarBinding as RecordStatusBinding
import country.CountryFlags as RegionUtils
import router.PageRouter

class BaseRoomMsgAvatar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: RecordStatusBinding

    /**
     * Background drawable for the avatar image; it is DEFAULT_RES_ID when the attribute or the
     * whole attribute set is absent.
     */
    private val avatarBackgroundRes: Int

    private val avatarForegroundRes: Int

    init {
        // The layout is inflated without attaching and then added, so its root becomes the one
        // child of this view.
        val view = LayoutInflater.from(context).inflate(R.layout.view_base_room_msg_avatar, this, false)
        addView(view)
        // Every child view is required; report the id of the first one that is missing
        binding = run {
            // missingId moves forward before each lookup, so when the chain stops it names the
            // view that was not found.
            var missingId = R.id.avatar
            val avatar = ViewBindingFinder.findChildViewById<ImageView>(R.id.avatar, view)
            if (avatar != null) {
                missingId = R.id.bottomGuideline
                if (ViewBindingFinder.findChildViewById<Guideline>(R.id.bottomGuideline, view) != null) {
                    missingId = R.id.frame
                    val frame = ViewBindingFinder.findChildViewById<MySvgaImageView>(R.id.frame, view)
                    if (frame != null) {
                        missingId = R.id.name
                        val name = ViewBindingFinder.findChildViewById<TextView>(R.id.name, view)
                        if (name != null) {
                            missingId = R.id.region
                            val region = ViewBindingFinder.findChildViewById<CircleImageView>(R.id.region, view)
                            if (region != null) {
                                // The layout's root must be a ConstraintLayout, or this cast
                                // throws.
                                return@run RecordStatusBinding(view as ConstraintLayout, avatar, frame, name, region)
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        var avatarForeground: Int? = null
        var avatarBackground: Int? = null
        // Entries are read by position, 0 for the background and 1 for the foreground, and a
        // missing entry falls back to DEFAULT_RES_ID.
        attrs?.let {
            context.obtainStyledAttributes(attrs, R.styleable.AvatarView).also { a ->
                avatarBackground = a.getResourceId(0, DEFAULT_RES_ID)
                avatarForeground = a.getResourceId(1, DEFAULT_RES_ID)
            }.recycle()
        }
        avatarBackgroundRes = avatarBackground ?: DEFAULT_RES_ID
        avatarForegroundRes = avatarForeground ?: DEFAULT_RES_ID

        // Selecting the TextView lets it scroll when its layout uses marquee ellipsizing. Posting
        // the call defers it until the queued message runs.
        binding.name.post { binding.name.isSelected = true }
        binding.avatar.setBackgroundResource(avatarBackgroundRes)
        // Zero is not a valid resource id, so it clears the foreground instead of loading a
        // drawable.
        if (avatarForegroundRes != DEFAULT_RES_ID) {
            binding.avatar.foreground = DrawableLoader.getDrawable(getContext(), avatarForegroundRes)
        } else {
            binding.avatar.foreground = null
        }
    }

    /**
     * Resets all four views so nothing from an earlier call stays visible. The frame's SVGA
     * playback is cleared as well.
     */
    fun clearImages() {
        binding.avatar.let {
            ImageViewUtils.clear(it)
        }
        binding.region.setImageDrawable(null)
        binding.frame.let {
            it.clearSvga()
            it.isClearsAfterDetached = true
            it.setImageDrawable(null)
            ImageViewUtils.clear(it)
        }
        binding.name.text = ""
    }

    /**
     * With every argument left at its default, this shows the fallback resource image, an empty
     * frame and no name. The image is requested at 66dp square and the frame at 97dp square.
     */
    fun setAvatar(
        avatarUrl: String? = null,
        frameUrl: String? = null,
        headCustomized: Boolean? = false,
        nick: String? = null,
        userId: String? = null
    ) {
        binding.avatar.let {
            if (!avatarUrl.isNullOrEmpty()) {
                ImageViewUtils.loadImage(it, avatarUrl, DensityUtils2.dpToPx(66f), DensityUtils2.dpToPx(66f))
            } else {
                ImageViewUtils.loadResourceImage(it, 0)
            }
        }
        binding.frame.let {
            it.loadSvga(frameUrl, width = DensityUtils2.dpToPx(97f), height = DensityUtils2.dpToPx(97f))
        }
        binding.name.let {
            // A null headCustomized counts as false, and an empty nick hides the name as well.
            if (!nick.isNullOrEmpty() && headCustomized == true) {
                it.text = nick
            } else {
                it.text = ""
            }
        }
        // Without a userId, this call sets no listener. A tap opens the user info page for this
        // id, then finishes the hosting activity if it is a BaseActivity; 500 is passed as the
        // click interval.
        if (userId != null) {
            ViewClickUtils.setOnSingleClickListener(binding.avatar, 500) {
                PageRouter.getInstance().build("/model_main/UserInfoActivity")
                    .withString("userId", userId)
                    .navigation()
                (getContext() as? BaseActivity<*>)?.finish()
            }
        }
    }

    /**
     * Unlike the string overload, this one sets the region flag, passes the avatar URL through
     * resolveUrl and hands the frame type to loadSvga. It sets no click listener.
     */
    fun setAvatar(avatar: AvatarBean?) {
        with(getContext()) {
            val region = avatar?.region ?: ""
            val regionRes = RegionUtils.getFlagRes(this, region)
            binding.region.let {
                // A null region becomes an empty string. The flag view is gone unless getFlagRes
                // returns a positive resource id.
                VisibilityUtils.setVisibleOrGone(it, regionRes > 0)
                ImageViewUtils.setResourceImage(it, regionRes)
            }
        }
        binding.avatar.let {
            if (!avatar?.avatarUrl.isNullOrEmpty()) {
                val url = resolveUrl(avatar?.avatarUrl)
                ImageViewUtils.loadImage(it, url, DensityUtils2.dpToPx(66f), DensityUtils2.dpToPx(66f))
            } else {
                ImageViewUtils.loadResourceImage(it, 0)
            }
        }
        binding.frame.let {
            it.loadSvga(avatar?.frameUrl, avatar?.frameType)
        }
        binding.name.let {
            if (!avatar?.nick.isNullOrEmpty() && avatar?.headCustomized == true) {
                it.text = avatar?.nick
            } else {
                it.text = ""
            }
        }
    }

    /**
     * Calls the no-argument setAvatar first to reset the frame and name, then shows resId in place
     * of the fallback image.
     */
    fun setAvatarRes(resId: Int) {
        setAvatar()
        binding.avatar.let {
            ImageViewUtils.loadResourceImage(it, resId)
        }
    }

    /**
     * Adapts AvatarView.AvatarBean, a different class from the nested AvatarBean, by passing its
     * five fields by position to the string overload.
     */
    fun setAvatar(avatarBean: AvatarView.AvatarBean) = with(avatarBean) {
        setAvatar(avatarUrl, frameUrl, headCustomized, nick, userId)
    }

    /**
     * Gson model for the avatar. Every field may be null, and headCustomized defaults to false, so
     * the name stays hidden unless it is set.
     */
    data class AvatarBean(
        @SerializedName("avatarUrl")
        val avatarUrl: String? = null,
        @SerializedName("frameUrl")
        val frameUrl: String? = null,
        @SerializedName("frameType")
        val frameType: String? = null,
        @SerializedName("region")
        val region: String? = null,
        @SerializedName("headCustomized")
        val headCustomized: Boolean? = false,
        @SerializedName("nick")
        val nick: String? = null
    )

    // The room lists build the avatar's data under these names too.
    typealias AvatarInfo = AvatarBean
    typealias AvatarData = AvatarBean
    typealias Info = AvatarBean

    companion object {
        const val DEFAULT_RES_ID = 0
    }

}
