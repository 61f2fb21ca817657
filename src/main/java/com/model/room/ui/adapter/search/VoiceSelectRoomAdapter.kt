/*
 * Binds room search results into list rows. createBinding inflates the row layout and wraps its
 * required views in a RoomProfileHolder, and convert fills that holder from a HomeSearchRoomBean.
 * The avatar cover loads at the avatar's own size: right away if the avatar is already laid out,
 * otherwise through a RoomLayoutChangeListener registered on it. A fresh tag on each bind stops a
 * late callback from loading an earlier item's cover. Row clicks are reported through onItemClick.
 */
package com.model.room.ui.adapter.search

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import app.ui.binding.RoomProfileHolder
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.base.app.BaseApplication
import com.base.common.utils.DensityUtils
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.ViewUtils
import com.base.common.utils.getStringById
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cheers.samer.R
import country.CountryFlags
import drarotia.HomeSearchRoomBean

class VoiceSelectRoomAdapter : BaseBindingAdapter<Any?, ViewBinding>() {

    /**
     * Receives the bound bean, which may be null, when a row's root is clicked; nothing happens
     * while this is null.
     */
    var onItemClick: ((HomeSearchRoomBean?) -> Unit)? = null

    /**
     * One of these strings is picked at random for rows whose announcement is null or empty, so
     * the fallback text can differ between binds of the same item.
     */
    val noticeTips = arrayListOf(
        R.string.voiceroom_text_room_notice_null_tips_1,
        R.string.voiceroom_text_room_notice_null_tips_2,
        R.string.voiceroom_text_room_notice_null_tips_3,
        R.string.voiceroom_text_room_notice_null_tips_4,
    )

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int,
        layoutInflater: LayoutInflater
    ): ViewBinding {
        // attachToRoot is false, so attaching the row is left to the list.
        val rootView = layoutInflater.inflate(R.layout.item_voice_select_room, parent, false)
        // Each lookup throws NullPointerException naming the missing ID, so a layout lacking any
        // of these views fails when the row is created rather than during binding.
        val ivAvatar = rootView.findViewById<ImageView>(R.id.ivAvatar) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.ivAvatar)}")
        val ivHot = rootView.findViewById<ImageView>(R.id.ivHot) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.ivHot)}")
        val ivRegion = rootView.findViewById<ImageView>(R.id.ivRegion) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.ivRegion)}")
        val ivRoomLockStatus = rootView.findViewById<ImageView>(R.id.ivRoomLockStatus) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.ivRoomLockStatus)}")
        val onlineBadge = rootView.findViewById<LinearLayout>(R.id.onlineBadge) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.onlineBadge)}")
        val tvAnnouncement = rootView.findViewById<TextView>(R.id.tvAnnouncement) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tvAnnouncement)}")
        val tvPeopleCount = rootView.findViewById<TextView>(R.id.tvPeopleCount) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tvPeopleCount)}")
        val tvRoomName = rootView.findViewById<TextView>(R.id.tvRoomName) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tvRoomName)}")
        
        // The cast requires the layout's root to be a ConstraintLayout; any other root throws
        // ClassCastException.
        return RoomProfileHolder(
            rootView as ConstraintLayout,
            ivAvatar,
            ivHot,
            ivRegion,
            ivRoomLockStatus,
            onlineBadge,
            tvAnnouncement,
            tvPeopleCount,
            tvRoomName
        )
    }

    override fun convert(helper: ViewBindingHolder, item: Any?) {
        // A null item is allowed because every read below uses a safe call, so the row then shows
        // empty or fallback values.
        val item = item as HomeSearchRoomBean?
        with(helper.binding as RoomProfileHolder) {

            // The tag marks this bind, so a stale layout callback does not load into a recycled view
            val sign = Any()
            avatar.tag = sign

            avatar.apply {
                // A view that is laid out with no pending layout has valid width and height, so
                // the cover loads now; otherwise the size may be zero or stale, so loading waits
                // for the next layout pass.
                if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                    if (tag === sign) {
                        ImageViewUtils.loadRounded(
                            this,
                            item?.ossCover,
                            radius = DensityUtils.dp(8),
                            width = width,
                            height = height,
                            placeholderRes = 32
                        )
                    }
                } else {
                    // The listener carries sign and checks the avatar tag again, so if this holder
                    // is rebound before layout, this listener's load is skipped.
                    addOnLayoutChangeListener(RoomLayoutChangeListener(this@with, sign, item))
                }
            }

            val context = BaseApplication.instance
            // A missing region is passed as an empty string rather than null.
            val frame5xRes = CountryFlags.getFlagRes(context, item?.region ?: "")
            ImageViewUtils.loadWithTransform(frameIcon, frame5xRes)

            signText.text = item?.name ?: ""



            announcement.text =
                if (item?.announcement
                        .isNullOrEmpty()
                ) getStringById(noticeTips.random()) else item?.announcement

            // This is true when pwd is null or empty. When pwd has text, badgeIcon is shown and
            // infoRow, idText and hot are hidden.
            val isMusic = item?.pwd.isNullOrEmpty()

            ViewUtils.setVisibleOrGone(badgeIcon, !isMusic)
            // infoRow also needs a non-empty onlineNum: with pwd empty, onlineNum "0" shows it and
            // onlineNum "" hides it.
            ViewUtils.setVisibleOrGone(infoRow, isMusic && !item?.onlineNum.isNullOrEmpty())
            ViewUtils.setVisibleOrGone(idText, isMusic)
            ViewUtils.setVisibleOrGone(hot, isMusic)

            idText.text = item?.onlineNum
            // The click handler captures the item of this bind.
            ViewUtils.setOnClick(root) {
                onItemClick?.invoke(item)
            }

            ImageViewUtils.loadResource(hot, R.mipmap.ic_list_online_member_icon)
        }
    }
}
