/*
 * Shows one row per VIP privilege, each item cast to UserVipPrivilegeBean. An item whose status is
 * exactly "YES" gets its light icon and a fully opaque name. Any other status gets the gray icon
 * and a name dimmed to 0.4 alpha. The card image in each row comes from privilegeRes and depends
 * only on the vipLevel given to the constructor, so every row in one list shows the same card.
 */
package com.model.room.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.dp2px
import com.base.network.bean.UserVipPrivilegeBean
import com.cheers.samer.R
import databinding.ItemVipPrivilegeBinding
import viewholder.ItemViewHolder

/**
 * vip特权列表
 */
class VipPrivilegeAdapter(name: String?, val vipLevel: String?) : BaseBindingAdapter<Any?, ViewBinding>() {


    /**
     * Card drawables ordered by level, so "VIP1" uses index 0 and "VIP8" uses index 7.
     */
    val privilegeRes = arrayListOf<Int>(
        R.mipmap.ic_vip_privilege_card_1,
        R.mipmap.ic_vip_privilege_card_2,
        R.mipmap.ic_vip_privilege_card_3,
        R.mipmap.ic_vip_privilege_card_4,
        R.mipmap.ic_vip_privilege_card_5,
        R.mipmap.ic_vip_privilege_card_6,
        R.mipmap.ic_vip_privilege_card_7,
        R.mipmap.ic_vip_privilege_card_8,
    )
    override fun createBinding(
        parent: ViewGroup,
        viewType: Int,
        inflater: LayoutInflater
    ): ViewBinding {
        val binding = ItemVipPrivilegeBinding.inflate(inflater, parent, false).apply {
            // Limits the privilege name to two lines before any row is bound.
            tvItemVoicePrivilege.maxLines = 2
        }
        return binding
    }

    override fun convert(helper: ViewBindingHolder, item: Any?) {
        // A null item falls to the gray branch with a null icon path, and its name text is set to
        // null and dimmed.
        val privilegeData = item as UserVipPrivilegeBean?
        val imgPath = if (privilegeData?.status == "YES") {
            privilegeData?.lightIcon
        } else {
            privilegeData?.grayIcon
        }
        (helper.binding as ItemVipPrivilegeBinding).run {
            ImageViewUtils.loadImageWithPlaceholder(
                imgItemVoicePrivilege,
                imgPath,
                width = 50f.dp2px(),
                height = 50f.dp2px(),
                drawable = 0
            )

            // A vipLevel that is null or outside "VIP1" to "VIP8" matches no branch, so imgItem
            // keeps whatever image the recycled view last showed.
            when (vipLevel) {
                "VIP1" -> {
                    imgItem.setImageResource(privilegeRes[0])
                }
                "VIP2" -> {
                    imgItem.setImageResource(privilegeRes[1])
                }
                "VIP3" -> {
                    imgItem.setImageResource(privilegeRes[2])
                }
                "VIP4" -> {
                    imgItem.setImageResource(privilegeRes[3])
                }
                "VIP5" -> {
                    imgItem.setImageResource(privilegeRes[4])
                }
                "VIP6" -> {
                    imgItem.setImageResource(privilegeRes[5])
                }
                "VIP7" -> {
                    imgItem.setImageResource(privilegeRes[6])
                }
                "VIP8" -> {
                    imgItem.setImageResource(privilegeRes[7])
                }
            }
            tvItemVoicePrivilege.text = privilegeData?.name
            // Both branches set alpha, so a recycled row never keeps the opacity of the item it
            // showed before.
            if (privilegeData?.status == "YES") {
                tvItemVoicePrivilege.alpha = 1f
            } else {
                tvItemVoicePrivilege.alpha = 0.4f
            }
        }
    }
}
