/*
 * Shows the header card of another user's profile: nickname, ID, age and gender, region flag,
 * signature, couple avatars, guild badge and medal rows, plus a tappable area that enters the
 * user's voice room. createBinding inflates the layout and builds the binding, throwing with the
 * first missing child's resource name. initData registers one observer per LiveData of the
 * activity-scoped view model, and each observer redraws only its own part of the card.
 * viewGeneration is shared by the isOtherUser observer, its posted callbacks and onDestroyView, so
 * a callback from an older emission or a destroyed view does nothing.
 */
package com.model.main.ui.fragment.otherUserInfo

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import com.base.common.base.base.BaseFragment
import com.base.common.utils.EnterVoiceRoomUtils
import com.base.common.utils.ScreenUtils
import com.base.common.utils.ViewUtils
import com.base.common.utils.ImageViewUtils.loadImageSimple
import com.base.common.utils.loadImageWithTransform
import com.base.common.view.videoPhotoView.setOnDebounceClick
import com.base.common.widget.AvatarView
import com.base.common.widget.GradientMarqueeTextView
import com.base.common.widget.MarqueeTextView
import com.base.common.widget.RoomUserMedalView
import com.base.common.widget.UserAgeGenderView
import com.base.common.widget.UserIdTextView
import com.base.common.widget.cpView.CpAvatarView
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.cheers.samer.R
import com.model.main.ui.viewmodel.otherUserInfo.UserInfoViewModel
import garvilia.UserCardBinding
import country.CountryFlags as RegionUtils
import views.ViewFinder as ViewBindingUtils
/**
 * Class: Other user information related messages
 */
class UserInfoMessageFragment : BaseFragment<UserCardBinding>() {
    /**
     * Scoped to the activity, so this fragment reads the same model instance the activity and its
     * other fragments use; data reaches the views only through the observers in initData.
     */
    private val viewModel by activityViewModels<UserInfoViewModel>()

    // 用于区分动画代次，防止旧动画的 post 回调干扰新状态
    private var viewGeneration = 0

    /**
     * Raising the generation makes any pending post callback from initData see a mismatch and
     * skip, and cancelling stops an in-flight fade from acting on the old view.
     */
    override fun onDestroyView() {
        viewGeneration++
        binding.infoContainer.animate().cancel()
        super.onDestroyView()
    }

    /**
     * Left empty; setup happens in initListener and initData.
     */
    override fun initView() {
    }

    override fun createBinding(inflater: LayoutInflater): UserCardBinding {
        // Inflated with a null parent, so the root's layout_ attributes from XML are not turned
        // into layout params here.
        val view = inflater.inflate(R.layout.fragment_user_info_top_message, null, false)
        // 逐个查找必需的子 View，缺失时抛出异常并报告对应 ID
        var missingId = R.id.agvUserInfoAge
        // The block's end is reached only when a view is missing; on success the return inside it
        // leaves createBinding directly.
        run {
            val agvUserInfoAge = ViewBindingUtils.findChildViewById(R.id.agvUserInfoAge, view)
                    as UserAgeGenderView? ?: return@run
            missingId = R.id.cpInfoAvatar
            val cpInfoAvatar = ViewBindingUtils.findChildViewById(R.id.cpInfoAvatar, view)
                    as CpAvatarView? ?: return@run
            missingId = R.id.ivUserInfoAgency
            val ivUserInfoAgency = ViewBindingUtils.findChildViewById(R.id.ivUserInfoAgency, view)
                    as ImageView? ?: return@run
            missingId = R.id.ivUserInfoRegion
            val ivUserInfoRegion = ViewBindingUtils.findChildViewById(R.id.ivUserInfoRegion, view)
                    as ImageView? ?: return@run
            missingId = R.id.mvUserLevel
            val mvUserLevel = ViewBindingUtils.findChildViewById(R.id.mvUserLevel, view)
                    as RoomUserMedalView? ?: return@run
            missingId = R.id.mvUserMedal
            val mvUserMedal = ViewBindingUtils.findChildViewById(R.id.mvUserMedal, view)
                    as RoomUserMedalView? ?: return@run
            missingId = R.id.mvUserVehicles
            val mvUserVehicles = ViewBindingUtils.findChildViewById(R.id.mvUserVehicles, view)
                    as RoomUserMedalView? ?: return@run
            missingId = R.id.space
            // Kept as a plain View, with no cast.
            val space = ViewBindingUtils.findChildViewById(R.id.space, view) ?: return@run
            missingId = R.id.tvTrack
            val tvTrack = ViewBindingUtils.findChildViewById(R.id.tvTrack, view)
                    as AppCompatTextView? ?: return@run
            missingId = R.id.tvUserCuteId
            val tvUserCuteId = ViewBindingUtils.findChildViewById(R.id.tvUserCuteId, view)
                    as UserIdTextView? ?: return@run
            missingId = R.id.tvUserInfoAgency
            val tvUserInfoAgency = ViewBindingUtils.findChildViewById(R.id.tvUserInfoAgency, view)
                    as MarqueeTextView? ?: return@run
            missingId = R.id.tvUserInfoDes
            val tvUserInfoDes = ViewBindingUtils.findChildViewById(R.id.tvUserInfoDes, view)
                    as TextView? ?: return@run
            missingId = R.id.tvUserInfoNickname
            val tvUserInfoNickname = ViewBindingUtils.findChildViewById(R.id.tvUserInfoNickname, view)
                    as GradientMarqueeTextView? ?: return@run
            // The root must be a ConstraintLayout or this cast throws.
            return UserCardBinding(
                view as ConstraintLayout,
                agvUserInfoAge,
                cpInfoAvatar,
                ivUserInfoAgency,
                ivUserInfoRegion,
                mvUserLevel,
                mvUserMedal,
                mvUserVehicles,
                space,
                tvTrack,
                tvUserCuteId,
                tvUserInfoAgency,
                tvUserInfoDes,
                tvUserInfoNickname
            )
        }
        // getResourceName gives the full package:type/entry form, which makes the failing ID
        // readable in the crash.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initListener() {
        // Clicks within 500 ms are collapsed; the room data is read when tapped, not when the
        // listener is set.
        binding.infoContainer.setOnDebounceClick(500L) {
            val vehicle = viewModel.carInfo.value
            val inRoom = vehicle?.inRoom == true
            val roomId = vehicle?.roomId
            // Both checks are needed: before carInfo has a value, vehicle is null and the tap does
            // nothing.
            if (inRoom && roomId != null) {
                EnterVoiceRoomUtils.enterUserVoiceRoom(parentFragmentManager, roomId, "")
            }
        }
    }

    override fun initData() {
        viewModel.isOtherUser.observe(viewLifecycleOwner) {
            // Each emission takes a new generation that callbacks posted by earlier emissions are
            // compared against.
            val gen = ++viewGeneration
            // Stops a running fade so it cannot overwrite the alpha set below.
            binding.infoContainer.animate().cancel()
            if (!it) {
                // Alpha and translation are reset before hiding so a later reveal starts from a
                // known state.
                binding.infoContainer.alpha = 1f
                binding.infoContainer.translationX = 0f
                ViewUtils.setVisibleOrGone(binding.infoContainer, false)
            } else {
                // 已可见时仅复位；否则先以透明状态显示，再通过 post 延迟处理
                if (binding.infoContainer.visibility == View.VISIBLE) {
                    binding.infoContainer.alpha = 1f
                    binding.infoContainer.translationX = 0f
                } else {
                    // Alpha 0 before showing keeps the view from appearing at full opacity before
                    // the posted step runs.
                    binding.infoContainer.alpha = 0f
                    ViewUtils.setVisibleOrGone(binding.infoContainer, true)
                    binding.infoContainer.post {
                        // 检查代次：如果期间有新的调用，跳过（新调用会处理）
                        if (gen == viewGeneration) {
                            // Run through the animator with zero duration, so the cancel calls
                            // above and in onDestroyView can still stop it.
                            binding.infoContainer.animate()
                                .alpha(1f)
                                .setDuration(0L)
                                .start()
                        }
                    }
                }
            }
        }
        viewModel.userInfo.observe(viewLifecycleOwner) {
            // The region's flag is loaded into vipBadge with a circle crop.
            val url = RegionUtils.getFlagRes(requireActivity(), it?.userInfo?.region)
            binding.vipBadge.loadImageWithTransform(url, CircleCrop())
            // The gender drawable is fixed; age becomes null when userInfo or age is missing.
            binding.ageGenderView.setGenderAndAge(
                R.drawable.draw_main_gender_2,
                it?.userInfo?.age?.toString(),
                it?.userInfo?.constellation
            )
            // A null userInfo yields a bean whose fields are all null.
            val bean = UserIdTextView.UserIdBean(
                it?.userInfo?.getBeautyIdLabel(),
                it?.userInfo?.id,
                it?.userInfo?.cuteId,
                it?.userInfo?.levelResource
            )
            binding.userIdText.setUserId(bean)
            binding.gradientNickname.text = it?.userInfo?.nickname
            // Fallback text is used when intro is null or empty.
            val signature = if (it?.userInfo?.intro.isNullOrEmpty()) "Have fun in Voxly！" else it?.userInfo?.intro
            binding.signatureText.text = signature
        }
        viewModel.cpStateInfo.observe(viewLifecycleOwner) { bean ->
            val avatarContainer = binding.cpInfoAvatar

            val mainInfo = AvatarView.AvatarBean(
                bean?.userAvatar,
                bean?.userName,
                bean?.userVip,
                bean?.userNickname,
                bean?.userId
            )

            val subInfo = AvatarView.AvatarBean(
                bean?.cpUserAvatar,
                bean?.cpUserName,
                bean?.cpVip,
                bean?.cpUserNickname,
                bean?.cpUserId,
            )

            val smallSize = ScreenUtils.dpToPx(60f)
            // Every emission rebuilds the avatars, so old ones are cleared first to stop them
            // stacking.
            avatarContainer.removeAllViews()

            val largeSize = ScreenUtils.dpToPx(110f)

            // 绘制背后的 Sub 头像（cpFlag=="YES" 时显示）
            if (bean?.cpFlag == "YES") {
                val subView = AvatarView(avatarContainer.context)
                val subParams = ConstraintLayout.LayoutParams(largeSize, largeSize)
                subParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                subParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                // Both avatars are 110 dp; a 110 − 60 = 50 dp start margin puts the partner avatar
                // 50 dp to the right of the main one.
                subParams.marginStart = largeSize - smallSize
                subView.layoutParams = subParams
                subView.setAvatar(subInfo)
                // Added before the main avatar, so it is drawn underneath it.
                avatarContainer.addView(subView)
            }
            // 绘制当前用户的头像 (大)
            val mainView = AvatarView(avatarContainer.context)
            // Anchored at the parent's top-start, covering the left part of the partner avatar.
            val mainParams = ConstraintLayout.LayoutParams(largeSize, largeSize)
            mainParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            mainParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID

            mainView.layoutParams = mainParams
            mainView.setAvatar(mainInfo)
            avatarContainer.addView(mainView)
        }
        viewModel.carInfo.observe(viewLifecycleOwner) { bean ->
            ViewUtils.setVisibleOrGone(binding.regionText, !bean?.guildRoleLogo.isNullOrEmpty())
            ViewUtils.setVisibleOrGone(binding.divider, !bean?.guildRoleLogo.isNullOrEmpty())
            ViewUtils.setVisibleOrGone(binding.avatarFrame, !bean?.guildRoleLogo.isNullOrEmpty())
            if (!bean?.guildRoleLogo.isNullOrEmpty()) {
                loadImageSimple(binding.avatarFrame, bean?.guildRoleLogo)
                binding.regionText.text = bean?.guildName
            }
            // VIP badge first, then level images; null values or lists add nothing.
            val medalUrls = arrayListOf<RoomUserMedalView.MedalItem>()
            bean?.vipLevelUrl?.let { medalUrls.add(RoomUserMedalView.MedalItem(it, null)) }
            bean?.levelPicList?.forEach { medalUrls.add(RoomUserMedalView.MedalItem(it, null)) }
            // This row passes null as the second argument, while the rows below pass 24f and 20f.
            binding.medalFirst.showMedals(medalUrls, null)

            // Each lower medal row is hidden when its list is null or empty.
            if (!bean?.medals.isNullOrEmpty()) {
                ViewUtils.setVisibleOrGone(binding.medalThird, true)
                binding.medalThird.showMedals(bean?.medals, 24f)
            } else {
                ViewUtils.setVisibleOrGone(binding.medalThird, false)
            }
            if (!bean?.nameplateList.isNullOrEmpty()) {
                ViewUtils.setVisibleOrGone(binding.medalSecond, true)
                binding.medalSecond.showMedals(bean?.nameplateList, 20f)
            } else {
                ViewUtils.setVisibleOrGone(binding.medalSecond, false)
            }
            // Runs on every carInfo emission with the level as text, or null when level is
            // missing.
            ViewUtils.applyGradientText(
                binding.gradientNickname,
                bean?.level?.toString(),
                R.color.color_white
            )
        }
    }
}
