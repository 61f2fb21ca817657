/*
 * Shows one row per game, each item cast to GameItemBean. Every row first loads the game icon at
 * 40dp square with a 4f corner radius and cornerType 48, and then shows the game name. When the
 * name is exactly "Lucky Box", the same icon is requested again on the same view with cornerType
 * 16, after the default request.
 */
package com.model.room.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.dp2px
import com.base.network.bean.GameItemBean
import app.ui.binding.ItemVoiceGameBinding
import viewholder.ItemViewHolder

class VoiceGameItemAdapter() : BaseBindingAdapter<Any?, ViewBinding>() {
    override fun createBinding(
        parent: ViewGroup,
        viewType: Int,
        inflater: LayoutInflater
    ): ViewBinding {
        val binding = ItemVoiceGameBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun convert(helper: ItemViewHolder, item: Any?) {
        // A null item gives a null icon path and a null name, and it never matches the "Lucky Box"
        // check.
        val gameItem = item as GameItemBean?
        (helper.binding as ItemVoiceGameBinding).run {
            // 显示游戏标识
            ImageViewUtils.loadRoundImage(
                imgVoiceRoomGameName,
                gameItem?.icon,
                4f,
                width = 40f.dp2px(),
                height = 40f.dp2px(),
                cornerType = 48
            )
            // Lucky Box 使用另一种圆角
            if (gameItem?.name == "Lucky Box") {
                // Passing the name match proves gameItem is non-null, so icon is read here without
                // a safe call.
                ImageViewUtils.loadRoundImage(
                    imgVoiceRoomGameName,
                    gameItem.icon,
                    4f,
                    width = 40f.dp2px(),
                    height = 40f.dp2px(),
                    cornerType = 16
                )
            }
            // The name is set after the image requests and is the only text in the row.
            tvVoiceRoomGameName.text = gameItem?.name
        }
    }
}
