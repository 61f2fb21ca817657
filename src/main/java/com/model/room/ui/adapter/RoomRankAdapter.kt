/*
 * Binds ranking rows that show a user's rank number, avatar, nickname, medal rows and gift value.
 * createBinding inflates item_room_rank and looks up each required child by hand, throwing if any
 * is absent. convert then fills the binding in one of two ways. A user whose userType is "HIDDEN"
 * gets a mystery label with the sex icon and medal rows hidden. Any other user gets a nickname,
 * sex icon and three medal rows, one of which can hold a guild badge view built in code. Each
 * branch sets visibility on the views it uses, because a reused holder still carries the previous
 * row's state.
 */
package com.model.room.ui.adapter

import android.graphics.Typeface
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.ui.binding.RoomMedalHolder as RoomRankBinding
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.base.app.BaseApp
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.ViewUtils
import com.base.common.utils.dp
import com.base.common.utils.getStringById
import com.base.common.widget.GradientMarqueeTextView
import com.base.common.widget.MarqueeTextView
import com.base.common.widget.RoomUserMedalView
import com.base.network.bean.RoomRankingUserBean
import com.cheers.samer.R
import com.model.room.utils.RoomUtils
import com.model.room.widgets.BaseRoomMsgAvatar
import views.ViewFinder

class RoomRankAdapter : BaseBindingAdapter<RoomRankingUserBean, ViewBinding>() {

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int,
        inflater: LayoutInflater
    ): ViewBinding {
        // Lookups run in a fixed order and stop at the first miss, so only the earliest missing
        // view is reported.
        val view = inflater.inflate(R.layout.item_room_rank, parent, false)
        // id of the first required child view that could not be found
        var missingId = R.id.rankAvatar
        // Each failed lookup does return@run, leaving the block so that control reaches the throw
        // below. Only a full set of views reaches the return inside the block.
        run {
            val avatar = ViewFinder.findChildViewById<BaseRoomMsgAvatar>(R.id.rankAvatar, view)
                ?: return@run
            missingId = R.id.vItemRankListGold
            // This container and the image below are looked up only to require that they exist.
            // Their results are not passed to the binding.
            ViewFinder.findChildViewById<ConstraintLayout>(R.id.vItemRankListGold, view)
                ?: return@run
            missingId = R.id.voiceRoomIvItemRankListGold
            ViewFinder.findChildViewById<ImageView>(R.id.voiceRoomIvItemRankListGold, view)
                ?: return@run
            missingId = R.id.voiceRoomIvItemRankListMedal
            val rankMedal = ViewFinder.findChildViewById<RoomUserMedalView>(
                R.id.voiceRoomIvItemRankListMedal,
                view
            ) ?: return@run
            missingId = R.id.voiceRoomIvItemRankListMedal1
            val rankMedal1 = ViewFinder.findChildViewById<RoomUserMedalView>(
                R.id.voiceRoomIvItemRankListMedal1,
                view
            ) ?: return@run
            missingId = R.id.voiceRoomIvItemRankListMedal2
            val rankMedal2 = ViewFinder.findChildViewById<RoomUserMedalView>(
                R.id.voiceRoomIvItemRankListMedal2,
                view
            ) ?: return@run
            missingId = R.id.voiceRoomIvItemRankListSex
            val sexIcon = ViewFinder.findChildViewById<ImageView>(
                R.id.voiceRoomIvItemRankListSex,
                view
            ) ?: return@run
            missingId = R.id.voiceRoomTvItemRankListGold
            val goldValueText = ViewFinder.findChildViewById<TextView>(
                R.id.voiceRoomTvItemRankListGold,
                view
            ) ?: return@run
            missingId = R.id.voiceRoomTvItemRankListMysteryNickname
            val mysteryNicknameText = ViewFinder.findChildViewById<TextView>(
                R.id.voiceRoomTvItemRankListMysteryNickname,
                view
            ) ?: return@run
            missingId = R.id.voiceRoomTvItemRankListNickname
            val nicknameText = ViewFinder.findChildViewById<GradientMarqueeTextView>(
                R.id.voiceRoomTvItemRankListNickname,
                view
            ) ?: return@run
            missingId = R.id.voiceRoomTvItemRankListPosition
            val rankPositionText = ViewFinder.findChildViewById<TextView>(
                R.id.voiceRoomTvItemRankListPosition,
                view
            ) ?: return@run
            // Arguments are positional, so this order has to match the binding's constructor.
            return RoomRankBinding(
                view as ConstraintLayout,
                avatar,
                rankMedal,
                rankMedal1,
                rankMedal2,
                sexIcon,
                goldValueText,
                mysteryNicknameText,
                nicknameText,
                rankPositionText
            )
        }
        // getResourceName turns the id into its resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun convert(holder: ViewBindingHolder, any: RoomRankingUserBean) {
        val data = any
        (holder.binding as RoomRankBinding).apply {
            // The rank is the item's index in the adapter's data list plus one, so the third item
            // shows "3". indexOf matches by equality, so equal beans share the first match's
            // number. An item not found gives -1 and shows "0".
            positionText.text = "${this@RoomRankAdapter.data.indexOf(data) + 1}"
            // region is passed as an empty string, and the other avatar fields come straight from
            // the bean.
            val infoBean = BaseRoomMsgAvatar.Info(
                avatarUrl = data.avatarUrl,
                frameUrl = data.avatarFrame,
                frameType = data.headResourceType,
                region = "",
                headCustomized = data.headCustomized,
                nick = data.nickName,
            )
            avatar.setAvatar(infoBean)
            // The mystery nickname label is shown only for "HIDDEN" users, and the normal nickname
            // view only for everyone else.
            val isMst = data.userType == "HIDDEN"
            ViewUtils.setVisibleOrGone(gradientText, !isMst)
            ViewUtils.setVisibleOrGone(levelText, isMst)
            if (isMst) {
                iconView.visibility = View.GONE
                medalView1.visibility = View.GONE
                medalView2.visibility = View.GONE
                medalView3.visibility = View.GONE
                levelText.text = getStringById(R.string.voiceroom_text_mystery_man)
                // The hidden nickname view gets its color set back to white, so it does not keep
                // the previous row's color when it is shown again.
                gradientText.setTextColor(gradientText.resources.getColor(R.color.color_white))
            } else {
                // When isUserStatusTwo() is true the sex icon is hidden. Otherwise it is shown and
                // selected only when sex is "M".
                if (data.isUserStatusTwo()) {
                    iconView.visibility = View.GONE
                } else {
                    iconView.visibility = View.VISIBLE
                    iconView.isSelected = data.sex == "M"
                }
                gradientText.text = data.nickName
                // The first medal row lists the level pictures in order, then the badge URL last.
                // It is drawn at size 16f and hidden when both are absent.
                val allList = ArrayList<String>()
                data.levelPicList?.apply {
                    allList.addAll(this)
                }
                data.badgeUrl?.let {
                    allList.add(it)
                }
                medalView1.setMedals(allList, 16f)
                ViewUtils.setVisibleOrGone(medalView1, allList.isNotEmpty())
                val valueList = ArrayList<RoomUserMedalView.MedalItem>()
                // For a guild role logo, this builds a wrap-content wrapper holding the logo image
                // and the guild name as one medal item. New views are created on every bind.
                data.guildRoleLogo?.let {
                    val layout = ConstraintLayout(root.context).apply {
                        layoutParams = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        )
                    }
                    // The logo is fixed at 94×24 dp and constrained to all four parent edges, so
                    // it is centered in the wrapper and sets its size.
                    val isState = ImageView(root.context).apply {
                        id = View.generateViewId()
                        ImageViewUtils.loadImageSimple(this, it)
                        layoutParams = ConstraintLayout.LayoutParams(
                            94.dp,
                            24.dp
                        ).also { param ->
                            param.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            param.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                            param.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                            param.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                        }
                    }
                    val name = data.guildName
                    // The name is a one-line marquee text, at most 8 ems, in a 50 dp box. It is
                    // pinned 7 dp from the wrapper's right edge, so it sits over the right part of
                    // the logo.
                    val goldenText = MarqueeTextView(root.context).apply {
                        id = View.generateViewId()
                        maxLines = 1
                        maxEms = 8
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                        gravity = Gravity.CENTER
                        textAlignment = View.TEXT_ALIGNMENT_CENTER
                        setTextColor(
                            RoomUtils.getColor(
                                R.color.voiceroom_agent_name,
                                BaseApp.context
                            )
                        )
                        text = name
                        layoutParams = ConstraintLayout.LayoutParams(
                            50.dp,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        ).also { param ->
                            param.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            param.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                            param.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                            param.rightMargin = 7.dp
                        }
                        val typeface = Typeface.create("sans-serif-medium", Typeface.BOLD_ITALIC)
                        // On API 28 and above the typeface is made again at weight 700, italic;
                        // below that it is used unchanged.
                        setTypeface(
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Typeface.create(typeface, 700, true) else typeface
                        )
                    }
                    layout.addView(isState)
                    layout.addView(goldenText)
                    // The guild item comes first in the second row, with an empty string alongside
                    // its custom view. The level text is added after it.
                    valueList.add(RoomUserMedalView.MedalItem("", layout))
                }
                data.levelText?.let {
                    valueList.add(RoomUserMedalView.MedalItem(it, null))
                }
                // The second row is hidden when it has neither a guild logo nor level text.
                medalView2.showMedals(valueList, null)
                ViewUtils.setVisibleOrGone(medalView2, valueList.isNotEmpty())
                // The third row takes data.medals at size 24f and is hidden when that list is null
                // or empty.
                medalView3.setMedals(data.medals, 24f)
                ViewUtils.setVisibleOrGone(medalView3, !data.medals.isNullOrEmpty())
                ViewUtils.applyGradientText(
                    gradientText,
                    data.vipLevel,
                    R.color.color_white
                )
            }
            // The gift value is set in both branches, so hidden users still show it.
            goldText.text = data.giftValue
        }
    }

}
