/*
 * Fills rows of a PK history list from PkRecordBean items: createBinding inflates
 * item_room_pk_record and checks its eleven required children, and convert fills three member
 * slots, the PK time and a winner icon. Each slot goes through bindMember, which loads the avatar
 * and hides the name panel when there is no nickname. Members are taken by index 0, 1 and 2, so a
 * shorter list leaves later slots without a name panel and a longer one shows only its first
 * three. Every winner case sets both the icon's image and its visibility, so a recycled row does
 * not keep an earlier result.
 */
package com.model.room.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.ui.binding.RoomSeatInfoBinding as RecordItemBinding
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.utils.DensityUtils
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.ViewUtils
import com.base.common.widget.MarqueeTextView
import com.cheers.samer.R
import drarotia.PkRecordBean
import model.PkRecordMemberBean
import views.ViewFinder

/**
 * Items are typed Any? and cast to PkRecordBean? in convert; any other type throws
 * ClassCastException there.
 */
class RoomPkRecordAdapter : BaseBindingAdapter<Any?, ViewBinding>() {

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int,
        layoutInflater: LayoutInflater,
    ): ViewBinding {
        val view = layoutInflater.inflate(R.layout.item_room_pk_record, parent, false)
        // Id of the child looked up last, named in the error when it is missing
        var missingId = R.id.gtvWin
        val gtvWin = ViewFinder.findChildViewById(R.id.gtvWin, view) as ImageView?
        if (gtvWin != null) {
            missingId = R.id.ivAvatar1
            val ivAvatar1 = ViewFinder.findChildViewById(R.id.ivAvatar1, view) as ImageView?
            if (ivAvatar1 != null) {
                missingId = R.id.ivAvatar2
                val ivAvatar2 = ViewFinder.findChildViewById(R.id.ivAvatar2, view) as ImageView?
                if (ivAvatar2 != null) {
                    missingId = R.id.ivAvatar3
                    val ivAvatar3 = ViewFinder.findChildViewById(R.id.ivAvatar3, view) as ImageView?
                    if (ivAvatar3 != null) {
                        missingId = R.id.llGlod1Bg
                        val llGlod1Bg = ViewFinder.findChildViewById(R.id.llGlod1Bg, view) as LinearLayout?
                        if (llGlod1Bg != null) {
                            missingId = R.id.llGlod2Bg
                            val llGlod2Bg =
                                ViewFinder.findChildViewById(R.id.llGlod2Bg, view) as LinearLayout?
                            if (llGlod2Bg != null) {
                                missingId = R.id.llGlod3Bg
                                val llGlod3Bg =
                                    ViewFinder.findChildViewById(R.id.llGlod3Bg, view) as LinearLayout?
                                if (llGlod3Bg != null) {
                                    missingId = R.id.mtvGlod1
                                    val mtvGlod1 =
                                        ViewFinder.findChildViewById(R.id.mtvGlod1, view) as MarqueeTextView?
                                    if (mtvGlod1 != null) {
                                        missingId = R.id.mtvGlod2
                                        val mtvGlod2 =
                                            ViewFinder.findChildViewById(R.id.mtvGlod2, view) as MarqueeTextView?
                                        if (mtvGlod2 != null) {
                                            missingId = R.id.mtvGlod3
                                            val mtvGlod3 =
                                                ViewFinder.findChildViewById(R.id.mtvGlod3, view) as MarqueeTextView?
                                            if (mtvGlod3 != null) {
                                                missingId = R.id.tvPkTime
                                                val tvPkTime =
                                                    ViewFinder.findChildViewById(R.id.tvPkTime, view) as TextView?
                                                if (tvPkTime != null) {
                                                    // Reached only when all eleven lookups succeeded;
                                                    // the root must also be a ConstraintLayout or this
                                                    // cast throws.
                                                    return RecordItemBinding(
                                                        view as ConstraintLayout,
                                                        gtvWin,
                                                        ivAvatar1,
                                                        ivAvatar2,
                                                        ivAvatar3,
                                                        llGlod1Bg,
                                                        llGlod2Bg,
                                                        llGlod3Bg,
                                                        mtvGlod1,
                                                        mtvGlod2,
                                                        mtvGlod3,
                                                        tvPkTime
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
        // missingId names the first child that was not found: a layout without mtvGlod2 is
        // reported by that name after eight successful lookups.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun convert(helper: ViewBindingHolder, item: Any?) {

        // A null item or null members gives an empty list, so all three slots below receive null
        // and hide their name panels.
        val data = item as PkRecordBean?
        val members = data?.members.orEmpty()
        val binding = helper.binding as RecordItemBinding

        // getOrNull keeps a short list from throwing: with two members the third call receives
        // null.
        bindMember(binding.leftIcon, binding.leftPanel, binding.nameLabel, members.getOrNull(0))
        bindMember(binding.rightIcon, binding.middlePanel, binding.middleLabel, members.getOrNull(1))
        bindMember(binding.bottomIcon, binding.rightPanel, binding.scoreLabel, members.getOrNull(2))

        // A missing pkTime clears the text.
        binding.timeText.text = data?.pkTime ?: ""

        // uppercase() makes the match ignore case, so "blue" and "Blue" both pick the blue icon;
        // null and unknown values go to else.
        val winner = data?.winner?.uppercase()
        val winIcon = binding.winIcon
        when (winner) {
            "BLUE" -> {
                ImageViewUtils.loadImageResource(winIcon, R.mipmap.ic_room_text_blue)
                ViewUtils.setVisibleOrGone(winIcon, true)
            }
            "RED" -> {
                ImageViewUtils.loadImageResource(winIcon, R.mipmap.ic_room_text_red)
                ViewUtils.setVisibleOrGone(winIcon, true)
            }
            "DRAW" -> {
                ImageViewUtils.loadImageResource(winIcon, R.mipmap.ic_room_text_draw)
                ViewUtils.setVisibleOrGone(winIcon, true)
            }
            else -> {
                // With no winner or an unknown one, the icon is loaded with the transparent colour
                // resource and made visible with setVisible, not setVisibleOrGone as in the other
                // cases.
                ImageViewUtils.loadImageResource(winIcon, R.color.transparent)
                ViewUtils.setVisible(winIcon, true)
            }
        }
    }

    /**
     * Living in the companion, bindMember is public and needs no adapter instance.
     */
    companion object {
        // Shows a member's avatar; the name panel only when there is a name
        fun bindMember(
            avatar: ImageView,
            group: LinearLayout,
            nameText: MarqueeTextView,
            data: PkRecordMemberBean?,
        ) {
            // Each avatar is requested at 60dp square, converted to pixels; for null data the URL
            // passed is null.
            ImageViewUtils.loadImageSized(avatar, data?.avatar, DensityUtils.dpToPx(60f), DensityUtils.dpToPx(60f))
            // A null member and a null or empty nickname both hide the whole group, not just the
            // text.
            if (data?.nickName.isNullOrEmpty()) {
                ViewUtils.setVisibleOrGone(group, false)
            } else {
                ViewUtils.setVisibleOrGone(group, true)
                // The contract of isNullOrEmpty lets the compiler treat data and nickName as
                // non-null here, so no safe call is needed.
                nameText.text = data.nickName
            }
        }
    }
}
