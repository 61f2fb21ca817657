/*
 * Shows a preview of an avatar frame: whenever the shared mall info changes, the current user's
 * avatar and nickname are drawn inside the frame image it names. Data flows from the
 * activity-scoped view model's mallInfo, observed in initData, into the avatar widget, and a tap
 * on the root goes to a channel click listener.
 */
package com.model.me.ui.fragment.resourcePreview

import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import com.base.common.base.base.BaseFragment
import com.base.common.utils.resolveUrl
import com.base.common.widget.AvatarView
import com.base.network.bean.UserInfoBean
import com.model.me.ui.viewmodel.MallInfoViewModel as ResourceViewModel
import com.base.common.channel.ChannelClickListener
import app.ui.widget.AvatarBinding

class ResourcePreviewAvatarFrameFragment : BaseFragment<AvatarBinding>() {
    /**
     * Scoped to the activity, so this preview shares mallInfo with its host and
     * sibling previews.
     */
    private val viewModel by activityViewModels<ResourceViewModel>()

    override fun initView() {
    }

    override fun createBinding(inflater: LayoutInflater): AvatarBinding {
        return AvatarBinding.inflate(
            inflater, null, false
        )
    }

    override fun initListener() {
        binding.root.setOnClickListener(ChannelClickListener(this, 25))
    }

    override fun initData() {
        // A null emission is skipped, so the last frame drawn stays on screen; the frame's own
        // visibility flag is passed to the widget as is.
        viewModel.mallInfo.observe(this) { list1 ->
            list1?.let { avatarInfo ->
                binding.avatar.setAvatar(
                    AvatarView.Info(
                        UserInfoBean.userInfo?.avatar.resolveUrl(), avatarInfo.resourceUrl.resolveUrl(),
                        avatarInfo.isVisible,
                        UserInfoBean.userInfo?.nickname
                    )
                )
            }
        }
    }
}
