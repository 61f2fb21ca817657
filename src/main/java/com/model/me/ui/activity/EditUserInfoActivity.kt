/*
 * Shows the profile editing screen with the user's avatar and lets the user pick a new one. The
 * binding is built by hand from the layout. The status bar is made transparent. The avatar is
 * drawn first from the cached user info, then again each time the view model's userInfo changes.
 * initData seeds userInfo from the stored user bean before asking the view model to fetch it.
 * Tapping the avatar opens the image picker with AvatarSelectCallback, which uploads the image and
 * updates the profile through this same view model.
 */
package com.model.me.ui.activity

import android.graphics.Color
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import views.ViewFinder
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.base.BaseActivity
import com.base.common.utils.DensityUtils
import com.base.common.utils.ImageLoader
import com.base.common.widget.NavigationBarHeightView
import com.base.common.widget.RoundImageView
import com.base.common.widget.StatusBarView
import com.base.network.bean.UserInfoBean
import com.cheers.samer.R
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.model.me.ui.viewmodel.EditUserInfoViewModel
import app.ui.widget.StatusBarBinding as ActivityEditUserInfoBinding
import imagepicker.ImagePicker

/**
 *  @description： 个人信息编辑界面
 */
@Route(path = "/model_me/EditUserInfoActivity")
class EditUserInfoActivity : BaseActivity<ActivityEditUserInfoBinding>() {

    /**
     * This is public so AvatarSelectCallback can reach updateProfile. viewModels() scopes it to
     * this activity.
     */
    val viewModel: EditUserInfoViewModel by viewModels()

    /**
     * A null userInfo passes a null avatar to ImageLoader. The 80dp size matches the one used in
     * initData.
     */
    override fun initObserver() {
        // 观察用户信息
        viewModel.userInfo.observe(this) {
            // 加载头像
            ImageLoader.loadImageWithPlaceholder(
                binding.ivEdUserInfoAvatar,
                it?.avatar,
                width = DensityUtils.dp2px(80f),
                height = DensityUtils.dp2px(80f),
            )

        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityEditUserInfoBinding {
        val view = inflater.inflate(R.layout.activity_edit_user_info, null, false)
        // Each required child is looked up in turn; the id of the first missing one is reported
        var id = R.id.bottomLine
        // bottomLine must exist but is not kept in the binding.
        if (ViewFinder.findChildViewById(R.id.bottomLine, view) as NavigationBarHeightView? != null) {
            id = R.id.flEdUserInfoBack
            val back = ViewFinder.findChildViewById(R.id.flEdUserInfoBack, view) as ImageView?
            if (back != null) {
                id = R.id.ivEdUserInfoAvatar
                val avatar = ViewFinder.findChildViewById(R.id.ivEdUserInfoAvatar, view) as RoundImageView?
                if (avatar != null) {
                    id = R.id.sbvEdUserInfoBar
                    val statusBar = ViewFinder.findChildViewById(R.id.sbvEdUserInfoBar, view) as StatusBarView?
                    if (statusBar != null) {
                        // The root must be a ConstraintLayout, or this cast throws.
                        return ActivityEditUserInfoBinding(view as ConstraintLayout, back, avatar, statusBar)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Light status bar icons over a transparent status bar, with a light grey navigation bar.
     * init() comes last so the settings above are applied.
     */
    override fun initStatusBar() {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(false)
            transparentStatusBar()
            fitsSystemWindows(false)
            statusBarColor(android.R.color.transparent)
            hideBar(BarHide.FLAG_SHOW_BAR)
            navigationBarColorInt(Color.rgb(246, 245, 250))
            init()
        }
    }

    override fun initData() {
        setImmersive(true)
        // Keeps the status bar spacer view see-through under the transparent status bar.
        binding.sbvEdUserInfoBar.setBackgroundColor(Color.TRANSPARENT)

        // 加载头像
        ImageLoader.loadImageWithPlaceholder(
            binding.ivEdUserInfoAvatar,
            UserInfoBean.Holder.getUserInfoCache()?.avatar,
            width = DensityUtils.dp2px(80f),
            height = DensityUtils.dp2px(80f),
        )
        // 获取用户信息
        viewModel.userInfo.value = UserInfoBean.Holder.getUserBean()
        // userInfo was given the stored bean just above, so the screen has data while this fetch
        // runs.
        viewModel.fetchUserInfo(null)

    }

    override fun initListener() {
        binding.flEdUserInfoBack.setOnClickListener {
            finish()
        }
        binding.ivEdUserInfoAvatar.setOnClickListener {
            // The callback holds this activity to show loading and to reach viewModel once an
            // image is chosen.
            ImagePicker.pickImage(this, AvatarSelectCallback(this))
        }
    }

    companion object {
        const val NO_FLAG = 0
    }

}
