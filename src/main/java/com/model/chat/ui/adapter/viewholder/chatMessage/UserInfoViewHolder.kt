/*
 * Shows a chat message that carries a user profile card: avatar, nickname, intro, age and gender,
 * and a charm level icon. initView inflates item_chat_user_info into the shared container and
 * collects six child views into an ItemChatUserInfoBinding. bind zeroes the container guidelines,
 * adjusts the card layout, then fills it from the message's UserInfoAttachment. For self messages
 * the card is restyled to full width only once per holder, guarded by isLayoutAdjusted. For other
 * messages the card width is recomputed from the screen size on each bind, and the time text is
 * hidden every time.
 */
package com.model.chat.ui.adapter.viewholder.chatMessage

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePaddingRelative
import com.base.common.utils.DensityUtils
import com.base.common.utils.DensityUtils2
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.ScreenUtils
import com.base.common.utils.ViewUtils
import com.base.common.widget.UserAgeGenderView
import com.cheers.samer.R
import com.model.chat.response.ChatMsgBean
import com.model.chat.ui.attachments.UserInfoAttachment
import valretec.ChatMessageBinding
import valretec.ItemChatUserInfoBinding
import views.ViewFinder as ViewLookup
import kotlin.math.min

class UserInfoViewHolder(parent: ChatMessageBinding, viewType: Int) :
    BaseChatViewHolder(parent, viewType) {
    /**
     * Assigned in initView. bind reads it and fails with UninitializedPropertyAccessException if
     * initView has not run.
     */
    lateinit var userInfoBinding: ItemChatUserInfoBinding
    /**
     * Set on the first self bind so the full-width restyle runs once per holder. Nothing here sets
     * it back to false.
     */
    var isLayoutAdjusted = false

    override fun initView() {
        val context = itemView.context
        val inflater = LayoutInflater.from(context)
        val root = inflater.inflate(R.layout.item_chat_user_info, binding.messageContainer, false)
        binding.messageContainer?.addView(root)
        // The cast comes before the lookups, so a root of another type throws ClassCastException
        // before any missing-view check.
        val layout = root as ConstraintLayout
        // Resolve the required child views; the id of the first missing one is reported
        var missingId = R.id.iconCharmLevel
        val iconCharmLevel = ViewLookup.findChildViewById(R.id.iconCharmLevel, root) as ImageView?
        if (iconCharmLevel != null) {
            missingId = R.id.ivUserAvatar
            val ivUserAvatar = ViewLookup.findChildViewById(R.id.ivUserAvatar, root) as ImageView?
            if (ivUserAvatar != null) {
                missingId = R.id.llLabel
                // llLabel is only checked for presence and is not kept in the binding.
                if ((ViewLookup.findChildViewById(R.id.llLabel, root) as ConstraintLayout?) != null) {
                    missingId = R.id.tvIntro
                    val tvIntro = ViewLookup.findChildViewById(R.id.tvIntro, root) as TextView?
                    if (tvIntro != null) {
                        missingId = R.id.tvUserNickname
                        val tvUserNickname = ViewLookup.findChildViewById(R.id.tvUserNickname, root) as TextView?
                        if (tvUserNickname != null) {
                            missingId = R.id.userInfoAge
                            val userInfoAge =
                                ViewLookup.findChildViewById(R.id.userInfoAge, root) as UserAgeGenderView?
                            if (userInfoAge != null) {
                                // The root is passed for both of the first two parameters,
                                // followed by the five kept child views.
                                userInfoBinding = ItemChatUserInfoBinding(
                                    layout,
                                    layout,
                                    iconCharmLevel,
                                    ivUserAvatar,
                                    tvIntro,
                                    tvUserNickname,
                                    userInfoAge
                                )
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, with missingId holding the id that was not
        // found.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bind(message: ChatMsgBean, prevMsg: ChatMsgBean?) {
        super.bind(message, prevMsg)
        // Both guides are set to 0 on every bind, which removes any offset they held before the
        // card is laid out.
        binding.marginStartGuide?.setGuidelineBegin(0)
        binding.marginEndGuide?.setGuidelineEnd(0)
        // The card follows the locale's direction on every bind, so its start and end sides swap
        // in right-to-left locales.
        ViewCompat.setLayoutDirection(userInfoBinding.clUserInfoAll, ViewCompat.LAYOUT_DIRECTION_LOCALE)
        if (isSelf) {
            if (!isLayoutAdjusted) {
                isLayoutAdjusted = true
                // The !! throws NullPointerException when messageBody is null, while the ?. calls
                // below would just skip.
                ViewCompat.setLayoutDirection(binding.messageBody!!, ViewCompat.LAYOUT_DIRECTION_LOCALE)
                // The padding is relative, so 18 dp goes on the start side and 14 dp on the end
                // side in either layout direction.
                binding.messageBody?.updatePaddingRelative(
                    start = DensityUtils2.dp(18),
                    end = DensityUtils2.dp(14)
                )
                // The body, the container and the card all stretch to the row width.
                binding.bodyLayout?.updateLayoutParams<ViewGroup.LayoutParams> { width = ViewGroup.LayoutParams.MATCH_PARENT }
                binding.messageContainer?.updateLayoutParams<ViewGroup.LayoutParams> { width = ViewGroup.LayoutParams.MATCH_PARENT }
                userInfoBinding.clUserInfoAll.updateLayoutParams<ViewGroup.LayoutParams> { width = ViewGroup.LayoutParams.MATCH_PARENT }
                userInfoBinding.clUserInfoAll.setBackgroundResource(R.drawable.draw_chat_full_profile_card)
                // The card is at least 74 dp tall. With 8 dp top and bottom padding, that leaves
                // 58 dp, the same as the avatar size set below.
                userInfoBinding.clUserInfoAll.minimumHeight = DensityUtils2.dp(74)
                userInfoBinding.clUserInfoAll.updatePaddingRelative(
                    start = DensityUtils2.dp(10),
                    top = DensityUtils2.dp(8f),
                    end = DensityUtils2.dp(16),
                    bottom = DensityUtils2.dp(8f)
                )

                // Matches the 58 dp used when the self avatar image is loaded further down.
                val avatarSize = DensityUtils2.dp(58)
                userInfoBinding.ivUserAvatar.updateLayoutParams<ViewGroup.LayoutParams> {
                    width = avatarSize
                    height = avatarSize
                }
                userInfoBinding.tvUserNickname.apply {
                    setTextColor(Color.WHITE)
                    setTypeface(typeface, Typeface.NORMAL)
                    textSize = 16f
                    includeFontPadding = false
                    (layoutParams as ConstraintLayout.LayoutParams).apply {
                        marginStart = DensityUtils2.dp(6)
                        layoutParams = this
                    }
                }
                userInfoBinding.tvIntro.apply {
                    // The value is white with alpha 0xD9, which is 217 of 255, about 85% opacity.
                    // toInt is needed because the literal is a Long.
                    setTextColor(0xD9FFFFFF.toInt())
                    setTypeface(typeface, Typeface.NORMAL)
                    textSize = 12f
                    includeFontPadding = false
                    maxLines = 2
                    ellipsize = TextUtils.TruncateAt.END
                    (layoutParams as ConstraintLayout.LayoutParams).apply {
                        // A width of 0 in ConstraintLayout means match constraints. With endToEnd
                        // on the parent, the intro stretches to the card's end and wraps into at
                        // most two lines.
                        width = 0
                        topMargin = DensityUtils2.dp(3)
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        layoutParams = this
                    }
                }
            }
        } else {
            // The card width is the shorter screen side minus 21 dp. For example, 1080 by 2340 px
            // at density 3 gives 1080 - 63 = 1017 px. Using the shorter side keeps the width the
            // same in both orientations.
            userInfoBinding.clUserInfoAll.updateLayoutParams<ViewGroup.LayoutParams> {
                width = min(
                    ScreenUtils.screenWidth(),
                    ScreenUtils.screenHeight()
                ) - DensityUtils.dp(itemView.context, 21f)
            }
        }

        // The cast throws ClassCastException if the attachment is of any other type.
        val attachment = message.message.imMessage.attachment as UserInfoAttachment
        // When data.value or user is null, the card fields keep whatever an earlier bind put in
        // them.
        attachment.data.value?.user?.let { uinfo ->
            val avatarSize = DensityUtils2.dp(if (isSelf) 58 else 84)
            ImageViewUtils.loadImage(userInfoBinding.ivUserAvatar, uinfo.avatar, avatarSize, avatarSize)
            userInfoBinding.tvUserNickname.text = uinfo.nickname
            // Only an empty intro gets the placeholder text. A null intro is set directly, which
            // leaves the text view empty.
            userInfoBinding.tvIntro.text = if (uinfo.intro?.isEmpty() == true) itemView.context.getText(R.string.text_im_no_edit_info) else uinfo.intro
            // A hidden gender removes the whole age and gender view. Otherwise it is shown and
            // refilled on each bind.
            if (uinfo.isGenderHidden) {
                userInfoBinding.userInfoAge.visibility = View.GONE
            } else {
                userInfoBinding.userInfoAge.visibility = View.VISIBLE
                userInfoBinding.userInfoAge.setGenderAndAge(R.drawable.draw_main_gender_1, uinfo.age, uinfo.constellation)
            }
            // The charm level icon is requested at 46 dp by 24 dp.
            ImageViewUtils.loadImageWithPlaceholder(
                userInfoBinding.iconCharmLevel,
                uinfo.charmLevelIcon,
                DensityUtils2.dp(46),
                DensityUtils2.dp(24),
                0
            )
        }
        
        // This runs after all the card setup, so the time label is hidden for every profile card,
        // self or not.
        ViewUtils.setVisibleOrGone(binding.timeText, false)
    }
}
