package com.model.room.ui.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.MessageItemBinding as DialogRoomRocketActWinnerBinding
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.utils.DensityUtils2
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.ViewUtils
import com.base.common.view.videoPhotoView.ClickUtils
import com.base.common.widget.GradientMarqueeTextView
import com.cheers.samer.R
import com.model.room.bean.msgattachments.RoomRocketActLevelUpgradeAttachment.VoiceRoomActLevelUpGradeMsg
import com.model.room.ui.adapter.RoomRocketActWinnerAdapter
import com.model.room.widgets.BaseRoomMsgAvatar

import views.ViewFinder

/**
 * Dialog that reads a VoiceRoomActLevelUpGradeMsg from its arguments and shows the bean's avatar,
 * nickname, badge and gold count, plus the message's rewards in a list.
 */
class RoomRocketActWinnerDialog : BaseDialogFragment<DialogRoomRocketActWinnerBinding>() {

    companion object

    /**
     * Created once per dialog instance and attached to the RecyclerView in bindData, which then
     * hands it the rewards.
     */
    val adapter = RoomRocketActWinnerAdapter()

    /**
     * Places the dialog in the center of the screen.
     */
    override fun getGravity() = Gravity.CENTER

    override fun bindData() {
        // The as? cast gives null when "key_data" is absent or holds another type, so every later
        // read goes through ?. and the dialog still binds, just with null values.
        val msg = arguments?.getSerializable("key_data") as? VoiceRoomActLevelUpGradeMsg
        // The layout manager must be set before the list can lay out the items the adapter
        // receives two lines below.
        binding.listView.layoutManager = LinearLayoutManager(activity)
        binding.listView.adapter = adapter
        adapter.setList(msg?.rewards)

        // The avatar info is assembled field by field from the bean; when msg or bean is null,
        // each of these fields is passed as null.
        binding.avatarView.setAvatar(
            BaseRoomMsgAvatar.AvatarInfo(
                msg?.bean?.avatar,
                msg?.bean?.head,
                msg?.bean?.headResourceType,
                "",
                msg?.bean?.headCustomized,
                msg?.bean?.nickname
            )
        )
        binding.nicknameText.text = msg?.bean?.nickname

        // A null or empty image URL decides the whole badge branch, including whether the gold
        // count is shown.
        val badgeImageUrl = msg?.bean?.imageUrl
        if (badgeImageUrl.isNullOrEmpty()) {
            // Without a badge the gold text is hidden too, whatever the rank, so a GOLD bean with
            // no image URL shows no count.
            ViewUtils.setVisibleOrGone(binding.badgeImage, false)
            ViewUtils.setVisibleOrGone(binding.messageText, false)
        } else {
            // Loads the badge at a fixed 34 dp square, converted to pixels for the current screen
            // density.
            ImageViewUtils.loadImageWithPlaceholder(
                binding.badgeImage, badgeImageUrl, DensityUtils2.dpToPx(34f),
                DensityUtils2.dpToPx(34f), 0
            )
            // The comparison is true only when msg and bean are both non-null and rank equals
            // "GOLD", which is why the !! on the next lines cannot fail.
            if (msg?.bean?.rank == "GOLD") {
                ViewUtils.setVisibleOrGone(binding.messageText, true)
                // goldCount is shown as its plain toString form, with no formatting or grouping.
                binding.messageText.text = msg!!.bean!!.goldCount.toString()
            }else{
                // Any rank other than "GOLD", including a null rank, hides the gold text while the
                // badge stays visible.
                ViewUtils.setVisibleOrGone(binding.messageText, false)
            }
        }
        // The dismiss icon closes the dialog through ClickUtils.setDebounceClick with a 500 ms
        // interval instead of a plain click listener.
        ClickUtils.setDebounceClick(binding.dismissImage, 500L) { dismiss() }
        // colors is null whenever msg or bean is missing; it is passed as is, together with
        // R.color.color_white.
        val colors = msg?.bean?.colors
        ViewUtils.applyGradientText(binding.nicknameText, colors, R.color.color_white)
    }

    // Binds the inflated layout; the id of the first missing view is reported on failure
    override fun createBinding(layoutInflater: LayoutInflater, group: ViewGroup?): DialogRoomRocketActWinnerBinding {
        // Inflated with attachToRoot false, so the dialog framework attaches the returned root
        // itself.
        val view = layoutInflater.inflate(R.layout.dialog_room_rocket_act_winner, group, false)
        // id is updated before each lookup, so when a lookup returns null it already holds that
        // view's id. For example, a missing avatar view leaves id as
        // imgDialogActRewardsHomeownerAvatar.
        var id = R.id.bg
        val bg = ViewFinder.findChildViewById(R.id.bg, view)
        if (bg != null) {
            id = R.id.bottomCl
            // bottomCl, llAwards, rewardsHeaderColumn, title, titleLin and
            // tvDialogActRewardsHomeowner are only checked for presence; none of them is passed to
            // the binding.
            if (ViewFinder.findChildViewById(R.id.bottomCl, view) as ConstraintLayout? != null) {
                id = R.id.imgDialogActRewardsDismiss
                val dismissImage = ViewFinder.findChildViewById(R.id.imgDialogActRewardsDismiss, view) as ImageView?
                if (dismissImage != null) {
                    id = R.id.imgDialogActRewardsHomeownerAvatar
                    val avatarView = ViewFinder.findChildViewById(R.id.imgDialogActRewardsHomeownerAvatar, view) as BaseRoomMsgAvatar?
                    if (avatarView != null) {
                        id = R.id.imgDialogActRewardsHomeownerRewards
                        val badgeImage = ViewFinder.findChildViewById(R.id.imgDialogActRewardsHomeownerRewards, view) as ImageView?
                        if (badgeImage != null) {
                            id = R.id.llAwards
                            if (ViewFinder.findChildViewById(R.id.llAwards, view) as LinearLayout? != null) {
                                id = R.id.rewardsHeaderColumn
                                if (ViewFinder.findChildViewById(R.id.rewardsHeaderColumn, view) as TextView? != null) {
                                    id = R.id.rvDialogActRewardsList
                                    val listView = ViewFinder.findChildViewById(R.id.rvDialogActRewardsList, view) as RecyclerView?
                                    if (listView != null) {
                                        id = R.id.title
                                        if (ViewFinder.findChildViewById(R.id.title, view) as TextView? != null) {
                                            id = R.id.titleBg
                                            val titleBg = ViewFinder.findChildViewById(R.id.titleBg, view)
                                            if (titleBg != null) {
                                                id = R.id.titleLin
                                                if (ViewFinder.findChildViewById(R.id.titleLin, view) as ConstraintLayout? != null) {
                                                    id = R.id.tvDialogActRewardsHomeowner
                                                    if (ViewFinder.findChildViewById(R.id.tvDialogActRewardsHomeowner, view) as TextView? != null) {
                                                        id = R.id.tvDialogActRewardsHomeownerGold
                                                        val messageText = ViewFinder.findChildViewById(R.id.tvDialogActRewardsHomeownerGold, view) as TextView?
                                                        if (messageText != null) {
                                                            id = R.id.tvDialogActRewardsHomeownerNike
                                                            val nicknameText = ViewFinder.findChildViewById(R.id.tvDialogActRewardsHomeownerNike, view) as GradientMarqueeTextView?
                                                            if (nicknameText != null) {
                                                                // The root is cast to ConstraintLayout, so a layout
                                                                // with a different root type would fail here with a
                                                                // ClassCastException rather than reach the error
                                                                // path below.
                                                                return DialogRoomRocketActWinnerBinding(
                                                                    view as ConstraintLayout, bg,
                                                                    dismissImage, avatarView, badgeImage, listView, titleBg,
                                                                    messageText, nicknameText
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the id of the first missing view into its full resource name for the error
        // message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
