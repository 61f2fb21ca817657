/*
 * Abstract base for room chat rows that show a sender: it wraps each subclass's own content in a
 * shared layout holding the avatar and frame, gradient nickname, owner or manager badge, guild
 * tag, medals and chat bubble. inflateBinding places the binding from createBinding inside that
 * layout's frame container; bind reads the user through getUser, fills every shared view, then
 * hands the same data to bindData. onRecycled and clearListeners undo what bind set, so a reused
 * holder shows nothing from its previous row.
 */
package com.model.room.ui.adapter.chatviewholder.roomchat.base

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.ScreenUtils
import com.base.common.utils.ViewUtils
import com.base.common.utils.resolveUrl
import com.base.common.utils.setSvgaUrl
import com.base.common.view.videoPhotoView.ClickUtils
import com.base.common.widget.BubbleSvgaView
import com.base.common.widget.MySvgaImageView
import com.base.network.bean.RoomInfoBean
import com.bumptech.glide.Glide
import com.cheers.samer.R
import com.model.room.widgets.BaseRoomMsgAvatar
import com.opensource.svgaplayer.SVGAImageView
import app.ui.binding.RoomMsgHolder
import app.room.data.BasePush as RoomAttachment

abstract class BaseRoomChatWithUserViewHolder<BD : ViewBinding, BEAN>(
    parent: ViewGroup, layoutResId: Int
) : BaseRoomChatViewHolder<BD, BEAN>(parent, layoutResId) {

    /**
     * Inflated with attachToRoot true straight into itemView, so this shared layout wraps every
     * row; itemView must be a ViewGroup or the cast throws.
     */
    private val binding2: RoomMsgHolder =
        RoomMsgHolder.inflate(LayoutInflater.from(itemView.context), itemView as ViewGroup, true)

    /**
     * Together with horizontalPadding this gives the bubble width: on a 1080px screen at density
     * 3, 810 minus 96 leaves 714px.
     */
    private val bubbleMaxWidth: Int =
        (ScreenUtils.getScreenWidth() * 0.75).toInt()
    private val horizontalPadding: Int =
        ScreenUtils.dp2px(32f)

    /**
     * One loader per holder, handed to bubbleView in inflateBinding and later reached through
     * bubbleView.svgaLoader.
     */
    private val svgaLoader = DefaultSvgaLoader()

    private class DefaultSvgaLoader : BubbleSvgaView.SvgaLoader {
        override fun loadSvga(view: MySvgaImageView, url: String) {
            view.setSvgaUrl(url)
        }
    }

    /**
     * The row's binding (mBinding, once per holder) is inflated into frameContainer, its root
     * centered if it uses FrameLayout params.
     */
    final override fun inflateBinding(): BD {
        val inflater = LayoutInflater.from(parent.context)
        val baseBinding = createBinding(inflater, binding2.frameContainer)
        // Only an unattached root is added, since addView on a view that already has a parent
        // throws IllegalStateException.
        if (baseBinding.root.parent == null) {
            val lp = baseBinding.root.layoutParams
            if (lp is FrameLayout.LayoutParams) {
                lp.gravity = android.view.Gravity.CENTER
            }
            binding2.frameContainer.addView(baseBinding.root)
        }
        // Must be set before bind, which loads svga bubbles through the view's loader.
        binding2.bubbleView.svgaLoader = svgaLoader

        binding2.bubbleParent.layoutParams.width = bubbleMaxWidth - horizontalPadding
        return baseBinding
    }

    /**
     * 必须在 onRecycled 中执行的清理，确保复用时不残留旧数据。
     */
    override fun onRecycled() {
        // Runs first so listeners and boundAttachment are gone even if a later cleanup throws.
        clearListeners()

        // Each cleanup sits in its own try so one failing view does not skip the rest.
        try {
            binding2.avatar.clearImages()
        } catch (e: Exception) {
        }
        try {
            binding2.tvAgent.apply {
                background = null
                setTag(R.id.view_nine_patch_loading_url, null)
                Glide.with(context).clear(this)
            }
        } catch (e: Exception) {
        }
        try {
            binding2.medalView.clearMedals()
        } catch (e: Exception) {
        }
        try {
            binding2.bubbleView.apply {
                stopAnimation(true)
                clear()
                setImageDrawable(null)
            }
        } catch (e: Exception) {
        }
        try {
            ImageViewUtils.clearImage(binding2.avatarImage)
        } catch (e: Exception) {
        }
    }

    final override fun bind(attachment: RoomAttachment<*>) {

        val data = attachment.data as? BEAN

        // A null user leaves every shared view below in its empty state: no role badge, no guild
        // tag, and null avatar fields.
        val user = getUser(data as BEAN)

        binding2.avatar.setAvatar(
            BaseRoomMsgAvatar.AvatarInfo(
                avatarUrl = user?.avatar,
                frameUrl = user?.head,
                frameType = user?.headResourceType,
                headCustomized = user?.headCustomized,
                nick = user?.nickname
            )
        )
        // Without a safe call this block also runs when nickname is null, so the name text is
        // always overwritten.
        user?.nickname.let { nickName ->
            binding2.gradientText.text = nickName
            ViewUtils.applyGradientText(
                binding2.gradientText, user?.vipLevel?.toString(), R.color.color_white
            )
        }
        binding2.avatarImage.let { iv ->
            when {
                // Owner is checked first, so a user flagged as both owner and manager gets the
                // owner badge.
                user?.isOwner == true -> {
                    iv.setImageResource(R.mipmap.ic_room_role_owner)
                    ViewUtils.setVisibleOrGone(iv, true)
                }

                user?.isManager == true -> {
                    iv.setImageResource(R.mipmap.ic_room_role_manager)
                    ViewUtils.setVisibleOrGone(iv, true)
                }

                else -> {
                    ViewUtils.setVisibleOrGone(iv, false)
                }
            }
        }
        // A null or empty logo hides the tag; otherwise the logo is loaded as a nine-patch behind
        // the guild name.
        user?.guildRoleLogo.let { agentBgUrl ->
            if (agentBgUrl.isNullOrEmpty()) {
                ViewUtils.setVisibleOrGone(binding2.tvAgent, false)
            } else {
                ViewUtils.setVisibleOrGone(binding2.tvAgent, true)
                binding2.tvAgent.let {
                    ImageViewUtils.loadNinePatch(
                        it, user?.guildRoleLogo, false, false, 0.833f
                    )
                    it.text = user?.guildName
                }
            }
        }

        // 设置新的头像点击监听器
        ClickUtils.setThrottledClick(binding2.avatar, 500L, onClick = BindUserView4(user, this))

        // The nickname gets the same 500ms throttle as the avatar, with its own click handler
        // built from the same user.
        ClickUtils.setThrottledClick(binding2.gradientText, 500L, onClick = BindUserView5(user, this))

        // 绑定勋章列表
        binding2.medalView.setMedals(user?.nameplateList, 20f)

        // ==================== 聊天气泡加载（svga / png） ====================
        val chatBubbleUrl = resolveUrl(user?.exclusiveBubbleUrl)
        val bubbleView = binding2.bubbleView

        // Covers both a null and an empty result from resolveUrl.
        if (chatBubbleUrl.isNullOrEmpty()) {
            // 空 URL 切回正常的，即设置回去之前的九宫格背景
            ImageViewUtils.loadNinePatch(bubbleView, null, true, false, null)
            bubbleView.setImageDrawable(null)
        } else if (SVGAImageView.isPagUrl(chatBubbleUrl) || chatBubbleUrl.endsWith("svga", ignoreCase = true)) {
            bubbleView.svgaLoader.loadSvga(bubbleView, chatBubbleUrl)
        } else {

            // Stops any animation left from a previous row before the static image is drawn.
            bubbleView.stopSvga()
            // png 静图使用九宫格拉伸
            ImageViewUtils.loadNinePatch(bubbleView, chatBubbleUrl, false, true, null)
        }

        // 子类绑定数据
        bindData(data)
    }

    final override fun onAttached() {
        try {
            // Exceptions here are swallowed, so attaching never fails because of the bubble.
            binding2.bubbleView.stopAnimation(false)
        } catch (e: Exception) {
        }
    }

    /**
     * [BaseRoomChatViewHolder.clearListeners] 的具体实现。
     */
    override fun clearListeners() {
        // Cleared first, then the avatar and name listeners set by bind are removed.
        boundAttachment = null

        try {
            binding2.avatar.setOnClickListener(null)
        } catch (e: Exception) {
        }
        try {
            binding2.gradientText.setOnClickListener(null)
        } catch (e: Exception) {
        }
    }

    /**
     * Returning null is allowed; bind then shows the row without user details.
     */
    abstract fun getUser(data: BEAN): RoomInfoBean.User?
}

/** The name the message holders extend it by. */
typealias BaseUserChatViewHolder<BD, BEAN> = BaseRoomChatWithUserViewHolder<BD, BEAN>
