/*
 * Builds the profile screen: one click handler routes taps by view id to router paths, the wallet,
 * the privacy web page, or a view-model request. MeViewModel exposes LiveData that initObserver
 * binds into the layout. onResume and onHiddenChanged start the reloads that feed those observers.
 * Unread state is shared through UnreadMineEvent: the user-info observer writes unreadTotal and
 * calls refresh, while a separate observer on mineBagUnreadData drives the same badge view, so
 * whichever emits last decides what it shows. The customer-service tap only requests data; the
 * serviceContact observer then opens WhatsApp.
 */
package com.model.me.ui.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.base.app.BaseApplication
import com.base.common.base.base.BaseFragment
import com.base.common.base.base.Navigator
import com.base.common.event.UnreadMineEvent
import com.base.common.utils.DensityUtils
import com.base.common.utils.DensityUtils2
import com.base.common.utils.EnglishDateFormat
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.ViewUtils
import com.base.common.utils.getStringById
import com.base.common.view.web.MyWebActivity
import com.base.common.widget.RoomUserMedalView
import com.base.common.widget.UserIdTextView
import com.base.network.bean.UserInfoBean
import com.base.network.http.HttpConfig
import com.base.network.utils.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.cheers.samer.R
import com.model.me.ui.viewmodel.MeViewModel
import com.model.me.ui.fragment.FragmentMeBinding
import api.DomainConfig
import imageloader.GlideListener
import storage.MmkvUtils
import roomdialog.RoomDialogNavigator as WalletNavigator
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.text.ParseException

/**
 * 我的
 */
class MeFragment : BaseFragment<FragmentMeBinding>(), View.OnClickListener {

    /**
     * Scoped to this fragment through the viewModels delegate, so it survives configuration
     * changes as long as the fragment does and is shared by the reload calls and the observers.
     */
    private val viewModel by viewModels<MeViewModel>()

    override fun createBinding(inflater: LayoutInflater): FragmentMeBinding {
        return FragmentMeBinding.inflate(inflater)
    }

    /**
     * Every registered view funnels into onClick, which branches on the view id. flEditor is
     * looked up on the root view by id rather than through a binding field.
     */
    override fun initView() {
        mBinding.imgBlack.setOnClickListener(this)
        mBinding.tvFollowers.setOnClickListener(this)
        mBinding.tvFollowings.setOnClickListener(this)
        mBinding.tvFriends.setOnClickListener(this)
        mBinding.tvVisitor.setOnClickListener(this)
        mBinding.imgFeedback.setOnClickListener(this)
        mBinding.imgSettings.setOnClickListener(this)
        mBinding.avatar.setOnClickListener(this)
        mBinding.tvPrivacy.setOnClickListener(this)
        mBinding.imgPrivacy.setOnClickListener(this)
        mBinding.tvMineLevel.setOnClickListener(this)
        mBinding.imgMineLevel.setOnClickListener(this)
        mBinding.viewVip.setOnClickListener(this)
        mBinding.imgMineInvite.setOnClickListener(this)
        mBinding.imgCustomerService.setOnClickListener(this)
        mBinding.tvCustomerService.setOnClickListener(this)
        mBinding.imgMineMall.setOnClickListener(this)
        mBinding.tvMineMall.setOnClickListener(this)
        mBinding.imgMineCp.setOnClickListener(this)
        mBinding.tvMineCp.setOnClickListener(this)
        mBinding.imgMineBackpack.setOnClickListener(this)
        mBinding.tvMineBackpack.setOnClickListener(this)
        mBinding.tvNewVisitorCount.setOnClickListener(this)
        mBinding.tvSettings.setOnClickListener(this)
        mBinding.imgRegin.setOnClickListener(this)
        mBinding.imgMineWalltes.setOnClickListener(this)
        mBinding.root.findViewById<View>(R.id.flEditor).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Ignore repeated clicks on the same view within 500 ms
        if (v != null) {
            // The last accepted click time lives in a view tag, so each view is debounced on its
            // own. A missing or unparseable tag counts as 0, so the first click always passes.
            // Example: an accepted click at 1000 ms stores 1000; a click at 1300 gives 300 < 500
            // and is dropped without updating the tag; a click at 1600 gives 600, passes and
            // stores 1600.
            val lastClickTime = v.getTag(R.id.view_last_click_timestamp)?.toString()?.toLongOrNull() ?: 0L
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime < 500L) return
            v.setTag(R.id.view_last_click_timestamp, currentTime)
        }
        // A null view gives a null id, which matches no branch, so nothing happens.
        val viewId = v?.id
        if (viewId == R.id.imgMineWalltes) {
            WalletNavigator.openWallet()
            return
        }
        if (viewId == R.id.flEditor) {
            Navigator.navigate("/model_me/EditUserInfoActivity")
            return
        }
        // Friends, followings and followers share one list screen; the type codes 1, 2 and 3 pick
        // the title in openFragment.
        if (viewId == R.id.tvFriends) {
            openFragment(1)
            return
        }
        if (viewId == R.id.tvFollowings) {
            openFragment(2)
            return
        }
        if (viewId == R.id.tvFollowers) {
            openFragment(3)
            return
        }
        if (viewId == R.id.tvVisitor) {
            Navigator.navigate("/model_me/VisitorListActivity")
            return
        }
        if (viewId == R.id.imgBlack || viewId == R.id.tvBlack) {
            Navigator.navigate("/model_me/BlacklistActivity")
            return
        }
        if (viewId == R.id.avatar) {
            // Navigates only when both the cached user and its id are non-null; otherwise the tap
            // is silently ignored.
            UserInfoBean.getUserInfoCache()?.let { bean ->
                bean.id?.let { id ->
                    ARouter.getInstance().build("/model_main/UserInfoActivity")
                        .withString("userId", id)
                        .withSerializable("userBean", UserInfoBean.getUserInfoCache())
                        .withBoolean("showClick", false)
                        .navigation()
                }
            }
            return
        }
        if (viewId == R.id.imgFeedback || viewId == R.id.tvFeedback) {
            UserInfoBean.getUserInfoCache()?.let {
                ARouter.getInstance().build("/model_me/FeedbackActivity")
                    .withSerializable("userInfo", it)
                    .navigation()
            }
            return
        }
        if (viewId == R.id.imgSettings || viewId == R.id.tvSettings) {
            Navigator.navigate("/model_me/SetActivity")
            return
        }
        if (viewId == R.id.imgPrivacy || viewId == R.id.tvPrivacy) {
            // Returns early when the fragment is not attached to an activity, because
            // MyWebActivity.start needs one.
            val activity = activity ?: return
            // The privacy title string may contain line breaks for the layout; they are stripped
            // before it is used as the page title.
            val title =  BaseApplication.getContext().getString(R.string.text_privacy_and_policy).replace("\n","")
            var webUrl = HttpConfig.webUrl
            if (webUrl == null) {
                webUrl = String.format("https://www.%s/", DomainConfig.domains[0])
                val configUrl = MmkvUtils.getString("domain_config.Base_H5_WWW_Url", webUrl)
                if (configUrl != null) {
                    webUrl = configUrl
                }
                HttpConfig.webUrl = webUrl
            }
            val link = webUrl + "privacy.html"
            MyWebActivity.start(activity, link, title)
            return
        }
        if (viewId == R.id.imgMineLevel || viewId == R.id.tvMineLevel) {
            Navigator.navigate("/model_room/MyLevelActivity")
            return
        }
        if (viewId == R.id.viewVip) {
            Navigator.navigate("/model_room/VipActivity")
            return
        }
        if (viewId == R.id.imgMineInvite) {
            Navigator.navigate("/model_room/InviteActivity")
            return
        }
        if (viewId == R.id.imgCustomerService || viewId == R.id.tvCustomerService) {
            // Only triggers the request; the result arrives in the serviceContact observer, which
            // opens the chat.
            viewModel.loadServiceContact(v)
            return
        }
        if (viewId == R.id.imgMineMall || viewId == R.id.tvMineMall) {
            Navigator.navigate("/model_me/ShopActivity")
            return
        }
        if (viewId == R.id.imgMineCp || viewId == R.id.tvMineCp) {
            // The CP entries show a toast and open nothing.
            ToastUtils.show(R.string.text_me_feature_coming_soon)
            return
        }
        // Last branch, so it needs no return; index 0 is passed as the initial tab argument.
        if (viewId == R.id.imgMineBackpack || viewId == R.id.tvMineBackpack) {
            ARouter.getInstance().build("/model_me/UserBagActivity")
                .withInt("index", 0)
                .navigation()
        }
    }

    /**
     * Maps the type code to a localized title and passes both to the list screen. An unknown code
     * still navigates, with an empty title.
     */
    private fun openFragment(type: Int) {
        val title = when (type) {
            1 -> resources.getString(R.string.text_Friends)
            2 -> resources.getString(R.string.text_Followings)
            3 -> resources.getString(R.string.text_Followers)
            else -> ""
        }
        ARouter.getInstance().build("/model_me/FriendListActivity")
            .withString("title", title)
            .withInt("type", type)
            .navigation()
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    /**
     * Covers show/hide transactions, where onResume does not run again. It reloads only user and
     * backpack info; car info and unread counts are refreshed in onResume.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && view != null) {
            viewModel.loadUserInfo()
            viewModel.loadBackpackInfo()
        }
    }

    /**
     * The isVisible check skips loading while the fragment is resumed but hidden; onHiddenChanged
     * loads it once it is shown.
     */
    override fun onResume() {
        super.onResume()
        if (view != null && isAdded && isVisible) {
            viewModel.loadUserInfo()
            viewModel.loadBackpackInfo()
            viewModel.loadCarInfo()
            UnreadMineEvent.load()
        }
    }

    override fun initObserver(owner: LifecycleOwner) {
        // Refreshes the unread state before the observer is attached, so the badge reflects
        // current values on first bind.
        UnreadMineEvent.refresh()
        // Shares imgMineBagUnRead with the user-info observer below. Positive counts show as "+n";
        // zero or less hides the badge.
        UnreadMineEvent.mineBagUnreadData.observe(owner, Observer<Int> { unread ->
            if (unread > 0) {
                mBinding.imgMineBagUnRead.visibility = View.VISIBLE
                mBinding.imgMineBagUnRead.text = "+$unread"
            } else {
                mBinding.imgMineBagUnRead.visibility = View.GONE
            }
        })
        viewModel.userInfo.observe(owner) {
            mBinding.tvNike.text = it?.nickname
            mBinding.avatar.updateAvatar(it?.avatar, it?.head, it?.headCustomized, it?.nickname)
            mBinding.tvFollowers.text = it?.fansCount.toString()
            mBinding.tvFollowings.text = it?.likeCount.toString()
            mBinding.tvFriends.text = it?.friendCount.toString()
            mBinding.tvVisitor.text = it?.viewedCount.toString()
            mBinding.uivMineId.setUserId(
                UserIdTextView.UserIdBean(it?.getBeautyIdLabel(), it?.id, it?.cuteId, it?.levelResource)
            )
            // A missing user or count is treated as 0. The value is pushed into
            // UnreadMineEvent.unreadTotal and refreshed, so other listeners of that event see the
            // same total.
            val unReadCount = it?.unreadCount ?: 0
            UnreadMineEvent.unreadTotal = unReadCount
            UnreadMineEvent.refresh()
            if (unReadCount > 0) {
                mBinding.imgMineBagUnRead.visibility = View.VISIBLE
                mBinding.imgMineBagUnRead.text = "+$unReadCount"
            } else {
                mBinding.imgMineBagUnRead.visibility = View.GONE
            }

            // A missing user yields resource id 0. The 2 dp corner radius is converted to pixels,
            // and the same transformation is handed to GlideListener.
            val resId = it?.getGenderIcon(requireActivity()) ?: 0
            val conner = DensityUtils.dp2px(BaseApplication.getContext(), 2f)
            val t: MultiTransformation<Bitmap> = MultiTransformation(RoundedCorners(conner))
            Glide.with(mBinding.imgSex).load(resId).transform(t).listener(GlideListener(t))
                .into(mBinding.imgSex)
            // Selected state is true only when isMale is explicitly true; a null user or null flag
            // leaves it unselected.
            mBinding.vAvatarBg.isSelected = it?.isMale == true
        }

        viewModel.wallet.observe(owner)
        {
            // A null wallet or balance shows "0".
            mBinding.tvWalletBalance.text = it?.balance?:"0"
        }
        viewModel.backpackVisible.observe(owner) {
            // Only an explicit true shows the backpack entries; false or null hides both the icon
            // and the label.
            val visibility = if (it == true) View.VISIBLE else View.GONE
            mBinding.imgMineBackpack.visibility = visibility
            mBinding.tvMineBackpack.visibility = visibility
        }
        // Builds a wa.me deep link from the phone and the URL-encoded message (null becomes
        // empty). resolveActivity checks that something can handle the intent, and a toast is
        // shown when nothing can. Only the encoding exception is caught.
        viewModel.serviceContact.observe(owner) {
            val code = it?.phone
            val message = it?.sendMsg
            try {
                val uri =
                    "https://wa.me/" + code + "?text=" + URLEncoder.encode(message ?: "", "UTF-8")
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setData(Uri.parse(uri))
                val packageManager = requireActivity().packageManager
                if (packageManager != null) {
                    val resolve = intent.resolveActivity(packageManager)
                    if (resolve != null) {
                        startActivity(intent)
                    } else {
                        ToastUtils.show(getString(R.string.text_whatsapp_no_installed))
                    }
                }
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
        }
        viewModel.carInfo.observe(owner) {
            // The VIP level is passed as text, or null when car info or the level is missing,
            // together with a fallback color.
            ViewUtils.applyGradientText(
                mBinding.tvNike, it?.vipLevel?.toString(), R.color.color_333333
            )
            // A null car info or level counts as 0, which takes the non-VIP branch.
            val level = it?.vipLevel ?: 0
            if (level > 0) {
                val format = getString(R.string.text_acquisition_time_format)
                val formatter = EnglishDateFormat.getInstance()
                // Re-formats the expiry from the full English format into the short one. A null or
                // unparseable date leaves time null instead of throwing.
                val time = it?.vipExpireDate?.let { string ->
                    try {
                        formatter.englishDateFormat.format(formatter.englishFullFormat.parse(string))
                    } catch (e: ParseException) {
                        null
                    }
                }
                mBinding.tvVipExpireDate.text = String.format(format, time)
                ImageViewUtils.loadImageWithPlaceholder(
                    mBinding.imgVip, it?.vipCoverUrl, DensityUtils2.dp2px(45f), DensityUtils2.dp2px(45f),0
                )
                val context = requireContext()
                // Looks up the level badge by name, e.g. level 3 gives mipmap ic_vip_leve3.
                // getIdentifier returns 0 when no such resource exists, which falls back to
                // ic_vip_leve0.
                val resId = context.resources.getIdentifier(
                    "ic_vip_leve$level", "mipmap", context.packageName
                )
                val drawable: Drawable? =
                    if (resId != 0) ContextCompat.getDrawable(context, resId)
                    else ContextCompat.getDrawable(context, R.mipmap.ic_vip_leve0)
                mBinding.ivVipLevel.setImageDrawable(drawable)
            } else {
                mBinding.tvVipExpireDate.text = getStringById(R.string.text_mine_no_vip)
                ImageViewUtils.loadImageWithPlaceholder(
                    mBinding.imgVip, it?.noVipDefaultCoverUrl, DensityUtils2.dp2px(45f), DensityUtils2.dp2px(45f),0
                )
                mBinding.ivVipLevel.setImageResource(R.mipmap.ic_vip_leve0)
            }
            // List order is the VIP medal, then each level picture, then the first nameplate. Only
            // the VIP medal is entered in the map, with value 0f, and both are handed to
            // showMedals.
            val map = linkedMapOf<RoomUserMedalView.Medal, Float>()
            val list = arrayListOf<RoomUserMedalView.Medal>()
            it?.vipLevelUrl?.let { url ->
                val medal = RoomUserMedalView.Medal(url, null)
                list.add(medal)
                map[medal] = 0f
            }
            it?.levelPicList?.forEach { url ->
                val medal = RoomUserMedalView.Medal(url, null)
                list.add(medal)
            }
            it?.nameplateList?.firstOrNull()?.let { extraBadge ->
                val medal = RoomUserMedalView.Medal(extraBadge, null)
                list.add(medal)
            }

            mBinding.userInfoLevelMedal.showMedals(list, map)
        }
        // Missing counts become 0, which hides the corresponding badge.
        viewModel.newFriendCounts.observe(owner) {
            val newCount = it?.newFriendCount ?: 0
            setUnreadBadge(newCount,mBinding.tvNewFriendCount)
            val count = it?.newFollowerCount ?: 0
            setUnreadBadge(count,mBinding.tvNewFollowersCount)
        }
    }

    /**
     * A count of zero hides the view; any other count shows it. Values above 99 are capped, e.g.
     * 150 shows "+99" and 42 shows "+42".
     */
    private fun setUnreadBadge(count: Int, textView: TextView) {
        if (count == 0) {
            ViewUtils.setVisibleOrGone(textView, false)
        } else {
            ViewUtils.setVisibleOrGone(textView, true)
            if (count > 99) {
                textView.text = "+99"
            } else {
                textView.text = "+$count"
            }
        }
    }
}
