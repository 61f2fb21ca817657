/*
 * Lists contacts to share to; each row shows an avatar, a name in gradient text, an online marker
 * and a check box. createBinding inflates the row layout and assembles CheckableMarqueeBinding
 * from its four child views by hand. convert fills that binding from each ChatShareToContactBean
 * and wires a row click and an avatar click.
 */
package com.model.chat.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.utils.DensityUtils2
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.ViewUtils
import com.base.common.view.videoPhotoView.ClickUtils
import com.base.common.widget.GradientMarqueeTextView
import com.cheers.samer.R
import com.google.android.gms.internal.measurement.AvatarPaletteListener
import valretec.CheckableMarqueeBinding
import drarotia.ChatShareToContactBean
import views.ViewFinder as ChildViewFinder
import viewholder.BaseItemHolder

class ShareToContactAdapter(val selectItemListener: (shareToContactAdapter: ShareToContactAdapter) -> Unit) :
    BaseBindingAdapter<ChatShareToContactBean, ViewBinding>() {

    override fun createBinding(parent: ViewGroup, viewType: Int, layoutInflater: LayoutInflater): ViewBinding {
        val itemView = layoutInflater.inflate(R.layout.item_share_to_contact, parent, false)
        // Id of the child view that is looked up next; reported when it is missing
        var missingId = R.id.cbSelect
        // Children are looked up in a fixed order, and missingId moves forward only after each one
        // is found. The exception therefore names the first view that is absent.
        val checkBox = ChildViewFinder.findChildView(R.id.cbSelect, itemView) as CheckBox?
        if (checkBox != null) {
            missingId = R.id.ivAvatar
            val avatar = ChildViewFinder.findChildView(R.id.ivAvatar, itemView) as ImageView?
            if (avatar != null) {
                missingId = R.id.ivOnlineStatus
                val onlineStatus = ChildViewFinder.findChildView(R.id.ivOnlineStatus, itemView) as ImageView?
                if (onlineStatus != null) {
                    missingId = R.id.tvName
                    val marqueeText = ChildViewFinder.findChildView(R.id.tvName, itemView) as GradientMarqueeTextView?
                    if (marqueeText != null) {
                        return CheckableMarqueeBinding(itemView as ConstraintLayout, checkBox, avatar, onlineStatus, marqueeText)
                    }
                }
            }
        }
        // A missing child ends here with a NullPointerException carrying that view's resource
        // name.
        val resourceName = itemView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun convert(helper: BaseItemHolder, item: ChatShareToContactBean) {
        val data = item
        val binding = helper.binding as CheckableMarqueeBinding
        // A non-empty avatarUrl is loaded from the URL; a null or empty one falls back to
        // avatarRes. Both are sized at 44 dp.
        if (!data.avatarUrl.isNullOrEmpty()) {
            ImageViewUtils.loadImage(
                binding.avatar,
                data.avatarUrl,
                DensityUtils2.dpToPx(44f),
                DensityUtils2.dpToPx(44f)
            )
        } else {
            ImageViewUtils.loadImageResource(
                binding.avatar,
                data.avatarRes,
                DensityUtils2.dpToPx(44f),
                DensityUtils2.dpToPx(44f)
            )
        }
        binding.marqueeText.text = data.nickName
        ViewUtils.applyGradientText(binding.marqueeText, data.gradientColor, R.color.color_white)
        // The marker shows only when online equals 1 and is gone for any other value.
        ViewUtils.setVisibleOrGone(binding.rightIcon, data.online == 1)
        // A null check value leaves the box unchecked.
        binding.checkBox.isChecked = data.check == true

        binding.root.setOnClickListener(
            ItemActionListener(
                binding, 0, data, this
            )
        )

        // The avatar click is debounced with a 500 ms interval. It opens the user info route only
        // when userId is non-null.
        ClickUtils.setOnDebounceClickListener(binding.avatar, 500) {
            data.userId?.let {
                AvatarPaletteListener.openRoute("/model_main/UserInfoActivity", "userId", it)
            }
        }
    }
}
