/*
 * Shows another user's profile page, opened by route with a "userId" extra. initData stores that
 * id in the view model, hides the bottom bar on one's own profile and installs a scroll listener
 * that restyles the system bars and fades in the top bar. onResume observes userId to start the
 * profile fetch, and the observers in initObserver turn view-model LiveData into follow state, a
 * gradient background, an avatar load, wall-card fragments and the nickname. An EventBus
 * subscriber refetches CP state when a relation change touches this user. On clUserInfoFollow,
 * selected means not yet followed.
 */
package com.model.main.ui.activity

import android.graphics.LinearGradient
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.base.base.BaseActivity
import com.base.common.event.eventData.CpRelationChangeEvent
import com.base.common.utils.ScreenUtils
import com.base.common.utils.getStringById
import com.base.common.utils.ViewUtils.setVisibleOrGone
import com.base.network.bean.UserInfoBean
import com.base.network.utils.ToastUtils
import com.bumptech.glide.Glide
import com.cheers.samer.R
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import databinding.ActivityUserInfoBinding
import com.model.main.ui.dialog.UserInfoMoreDialog
import com.model.main.ui.fragment.otherUserInfo.WallUserInfoHonorFragment
import com.model.main.ui.fragment.otherUserInfo.WallUserInfoMedalFragment
import com.model.main.ui.fragment.otherUserInfo.WallUserInfoTitleFragment
import com.model.main.ui.viewmodel.otherUserInfo.BitmapTarget as BackgroundTarget
import com.model.main.ui.viewmodel.otherUserInfo.UserInfoViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 用户详情页
 */
@Route(path = "/model_main/UserInfoActivity")
class UserInfoActivity : BaseActivity<ActivityUserInfoBinding>() {

    val viewModel by viewModels<UserInfoViewModel>()
    /**
     * Tag used to look up the honor fragment so it is added only when no honor fragment is already
     * registered under it.
     */
    private val honorFragmentTag = "WallUserInfoHonorFragment"

    companion object {
        /**
         * Serves both as the scroll position that counts as "at top" and as the fully transparent
         * alpha of the top bar.
         */
        private const val DEFAULT_VALUE = 0
    }

    // CP 关系变化时，如果与当前展示的状态不一致则重新拉取
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCpRelationChanged(event: CpRelationChangeEvent) {
        // Nothing happens unless the event lists the user shown here and CP state has already
        // loaded.
        val userId = viewModel.userId.value
        if (userId != null && event.userIds.contains(userId)) {
            val cpStatus = viewModel.cpStateInfo.value?.getCpStatus() ?: return
            // Refetch only when the event contradicts what is shown; e.g. shown "NO" and
            // isBecomeCp true refetches, while shown "YES" and isBecomeCp true does nothing.
            if ((cpStatus == "NO" && event.isBecomeCp) || (cpStatus == "YES" && !event.isBecomeCp)) {
                viewModel.getCPpStateInfo()
            }
        }
    }

    override fun isImmersive(): Boolean {
        return true
    }

    override fun createBinding(inflater: LayoutInflater) = ActivityUserInfoBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Saved state is not handed to the superclass, so views and fragments from an earlier
        // instance are not restored here.
        super.onCreate(null)
    }

    override fun initData() {
        // Scroll distance over which the top bar fades in: status bar height plus 44dp.
        topOffset = ImmersionBar.getStatusBarHeight(this) + ScreenUtils.dp2px(44f)
        // 初始化数据
        viewModel.userId.value = intent.getStringExtra("userId")
        // Without an id, neither the self check nor the scroll listener is set up.
        if (viewModel.userId.value == null) return
        // 如果是自己则隐藏部分控件
        if (viewModel.userId.value == UserInfoBean.getUserBean()?.id) {
            // Own profile: follow icon unselected and the bottom bar hidden.
            mBinding?.let {
                it.ivUserInfoFollow.isSelected = false
                it.clUserInfoBottom.visibility = View.GONE
            }
        } else {
            mBinding?.let {
                it.ivUserInfoFollow.isSelected = true
                it.clUserInfoBottom.visibility = View.VISIBLE
            }
        }

        // 监听屏幕滚动，动态调整状态栏样式
        mBinding?.nsvScroll?.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY > DEFAULT_VALUE) {
                // Any downward scroll switches to dark status bar text and a white navigation bar.
                ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .navigationBarDarkIcon(false)
                    .fitsSystemWindows(true)
                    .hideBar(BarHide.FLAG_SHOW_BAR)
                    .navigationBarColor(R.color.white)
                    .init()

                // Beyond topOffset the nickname shows and the bar is fully opaque.
                if (scrollY > topOffset) {
                    mBinding?.tvUserInfoTopNickname?.isActive = true
                    mBinding?.tvUserInfoTopNickname?.visibility = View.VISIBLE
                    mBinding?.sbvUserInfo?.setAlpha(255)
                } else {
                    mBinding?.tvUserInfoTopNickname?.isActive = false
                    mBinding?.tvUserInfoTopNickname?.visibility = View.GONE
                    // Alpha grows linearly with scroll; e.g. topOffset 200 and scrollY 50 give 255
                    // * 0.25 = 63.75, truncated to 63.
                    val percent = (255 * (scrollY * 1.0f / topOffset)).toInt()
                    mBinding?.sbvUserInfo?.setAlpha(percent)
                }
            } else {
                // Back at the top, the light text, black navigation bar and transparent top bar
                // return.
                ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .navigationBarDarkIcon(false)
                    .fitsSystemWindows(true)
                    .hideBar(BarHide.FLAG_SHOW_BAR)
                    .navigationBarColor(R.color.black)
                    .init()
                mBinding?.tvUserInfoTopNickname?.isActive = false
                mBinding?.tvUserInfoTopNickname?.visibility = View.GONE
                mBinding?.sbvUserInfo?.setAlpha(DEFAULT_VALUE)
            }
        }
    }

    override fun initStatusBar() {
        // Starting bar style, used before any scroll; the scroll listener later replaces it.
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .navigationBarDarkIcon(false)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.color_user_info_bg_default)
            .hideBar(BarHide.FLAG_SHOW_BAR)
            .statusBarColor(R.color.color_user_info_bg_default)
            .init()
    }

    override fun initListener() {
        mBinding?.let {
            it.flUserInfoBack.setOnClickListener { finish() }
            // 关注状态切换
            it.ivUserInfoFollow.setOnClickListener { viewModel.postLikeFollowUser(false) }
            it.clUserInfoChat.setOnClickListener {}
            it.clUserInfoGift.setOnClickListener {}
            it.ivUserInfoMore.setOnClickListener {
                // The menu opens only once profile data has loaded.
                val info = viewModel.userInfo.value ?: return@setOnClickListener
                // moreDialog keeps the most recently opened menu dialog.
                moreDialog = UserInfoMoreDialog(this, info, BlockListener(viewModel)).also { dialog ->
                    dialog.show()
                }
            }
        }
    }

    /**
     * A nested, not inner, class, so it holds the view model but no reference to the activity.
     */
    class BlockListener(val viewModel: UserInfoViewModel) : UserInfoMoreDialog.BlackStateListener {
        /**
         * Flips blockByYourself on the current userInfo object in place; no new value is posted,
         * so userInfo observers are not called. A null flag counts as false and becomes true.
         */
        override fun onBlackStateChanged() {
            val userInfo = viewModel.userInfo.value ?: return
            val isSelected = viewModel.userInfo.value?.blockByYourself ?: false
            userInfo.blockByYourself = !isSelected
        }
    }

    override fun initObserver() {

        // 是否已关注
        viewModel.likeFollowState.observe(this) { userFollow ->
            if (userFollow?.isMutualFollow() == true) {
                // Mutual follow opens the chat module's dialog through ARouter, passing both
                // avatars and the other user's id and name; the result is cast to DialogFragment
                // to show it.
                val userId = viewModel.userId.value
                if (null != userId) {
                    // String  相互关注对方ID
                    // String  我的头像
                    // String  对方头像
                    // String  对方名称
                    val dialog = ARouter.getInstance().build("/model_chat/EachOtherFollowDialog")
                        .withString("otherUserId", userId)
                        .withString("myAvatar", UserInfoBean.getUserBean()?.avatar)
                        .withString("otherAvatar", viewModel.userInfo.value?.user?.avatar)
                        .withString("otherUserName", viewModel.userInfo.value?.user?.nickname)
                        .navigation()
                    (dialog as DialogFragment).show(supportFragmentManager, null)
                }
            }

            mBinding?.let {
                // Toggles the current selection instead of reading the emitted state, so each
                // emission must match exactly one follow or unfollow. Selected means not followed,
                // hence the "follow" label with the unfollow toast.
                it.clUserInfoFollow.isSelected = !it.clUserInfoFollow.isSelected
                if (it.clUserInfoFollow.isSelected) {
                    it.tvUserInfoFollow.text = getStringById(R.string.text_user_info_follow)
                    ToastUtils.show(this.resources.getString(R.string.text_unfocus_success))
                } else {
                    it.tvUserInfoFollow.text = getStringById(R.string.text_user_info_followed)
                    ToastUtils.show(this.resources.getString(R.string.text_focus_success))
                }
            }
        }

        // 背景设置
        viewModel.samLiveData.observe(this) { sam ->
            // 状态栏颜色
            ImmersionBar.with(this)
                .statusBarColorInt(sam.color)
                .init()
            if (null != mBinding) {
                // The gradient is sized to the view's current height, which is zero if it has not
                // been laid out yet.
                val gradientView = mBinding!!.userInfoGradientBackground
                // 创建新的线性渐变
                val gradient: LinearGradient? = gradientView.createGradient(
                    height = gradientView.height,
                    color = sam.color,
                )

                // 更新画笔和重绘
                gradientView.paint.shader = gradient
                // Setting the shader alone does not redraw; invalidate forces the new gradient
                // onto screen.
                gradientView.invalidate()
            }
        }

        // 用户基础信息
        viewModel.cpStateInfo.observe(this) { userController ->
            if (null != userController) {
                if (null != userController.getUserAvatar()) {
                    // The avatar is loaded as a bitmap into a new BackgroundTarget on every
                    // emission that carries one.
                    Glide.with(this@UserInfoActivity).asBitmap().load(
                            userController.getUserAvatar()
                        )
                        .into(BackgroundTarget())
                }
            }
        }

        // 是否显示墙卡信息
        viewModel.honorWallIsOpenState.observe(this) { wallCardsState ->
            if ("YES" == wallCardsState) {
                // Medal and title fragments, each with its container and lookup tag.
                val mainFragments1 = listOf(
                    Triple(R.id.flUserInfoMedals, WallUserInfoMedalFragment::class.java, "WallUserInfoMedalFragment"),
                    Triple(R.id.flUserInfoTitle, WallUserInfoTitleFragment::class.java, "WallUserInfoTitleFragment")
                )
                mainFragments1.forEach { (containerId, fragmentClass, tag) ->
                    val fragment = supportFragmentManager.findFragmentByTag(tag)
                    // A fragment is added only when none of that class is registered under its
                    // tag, so repeated "YES" values do not stack copies.
                    if (fragment?.javaClass != fragmentClass) {
                        supportFragmentManager.beginTransaction()
                            .add(containerId, fragmentClass, null, tag)
                            .commit()
                    }
                }

                mBinding?.let {
                    // The wall-card area is only ever made visible here; any value other than
                    // "YES" leaves it unchanged.
                    setVisibleOrGone(it.clUserInfoWallCards, true)
                }
                val fragment = supportFragmentManager.findFragmentByTag(honorFragmentTag)
                if (fragment?.javaClass != WallUserInfoHonorFragment::class.java) {
                    supportFragmentManager.beginTransaction()
                        .add(R.id.flUserInfoHonor, WallUserInfoHonorFragment::class.java, null, honorFragmentTag)
                        .commit()
                }
            }
        }

        viewModel.userInfo.observe(this) { user ->
            mBinding?.let {
                setVisibleOrGone(it.ivUserInfoFollow, true)
                it.tvUserInfoTopNickname.text = user?.user?.nickname
                // Selected only when isLiked() returns false; a null user or null inner value
                // leaves it unselected and shows the "followed" label.
                it.clUserInfoFollow.isSelected = user?.isLiked() == false
                if (!it.clUserInfoFollow.isSelected) {
                    it.tvUserInfoFollow.text = getStringById(R.string.text_user_info_followed)
                } else {
                    it.tvUserInfoFollow.text = getStringById(R.string.text_user_info_follow)
                }
            }
        }
    }

    /**
     * Written in initData and read by the scroll listener.
     */
    var topOffset: Int = 0
    var moreDialog: UserInfoMoreDialog? = null

    override fun onResume() {
        super.onResume()
        // The profile fetch runs from the userId observer, so it follows the id set in initData
        // before the first resume.
        viewModel.userId.observe(this) {
            viewModel.getOtherUser()
        }
    }
}
