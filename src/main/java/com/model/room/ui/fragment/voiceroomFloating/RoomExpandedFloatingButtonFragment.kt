/*
 * Drives the room's expanded floating entry list: a lucky-bag button with count badge, countdown
 * and looping SVGA, a rocket activity entry with progress, a game banner and an activity banner.
 * Room info from the activity-scoped RoomViewModel supplies the roomId, which starts loads in the
 * rocket and floating-button view models, and their LiveData observers then rewrite the views. All
 * three feature view models are created lazily and are handed the room binder from the activity's
 * binderLiveData. Rocket rendering combines the cached rocketData with the latest activity URL, so
 * whichever arrives second redraws the entry. onDestroyView stops the banners and animations and
 * resets svgaLoaded so a new view loads the SVGA asset again.
 */
package com.model.room.ui.fragment.voiceroomFloating

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import bean.RocketActData
import callback.FloatingCallback
import zaltebex.ProgressListener
import zaltebex.Refreshable
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.base.base.BaseFragment
import com.base.common.utils.DateUtils2
import com.base.common.utils.DensityUtils2
import com.base.common.utils.FragmentUtils
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.ViewUtils
import com.base.common.utils.resolveUrl
import com.base.common.view.videoPhotoView.ClickUtils
import com.base.common.widget.playresource.AnimType
import com.base.common.widget.playresource.PlayAnimType
import com.base.common.widget.playresource.PlayResource
import com.cheers.samer.R
import com.model.me.ui.fragment.FragmentObserver as FragmentCallback
import com.model.me.ui.fragment.mall.MallRunnable as MallCallback
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.adapter.RoomGameBannerAdapter
import com.model.room.ui.adapter.RoomRocketActBannerAdapter
import com.model.room.ui.dialog.RoomRocketActDialog
import com.model.room.ui.dialog.lucky_bag.LuckyBagListDialogFragment
import com.model.room.ui.viewmodel.RoomViewModel
import com.model.room.ui.viewmodel.lucky_bag.LuckyBagListViewModel
import com.model.room.ui.viewmodel.voiceroomAc.RoomRocketActViewModel
import com.model.room.ui.viewmodel.voiceroomFloating.RoomFloatingButtonViewModel
import com.opensource.svgaplayer.SVGAImageView
import databinding.FragmentRoomExpandedFloatingButtonBinding

//房间浮动按钮展开列表
class RoomExpandedFloatingButtonFragment : BaseFragment<FragmentRoomExpandedFloatingButtonBinding>(), FloatingCallback,
    Refreshable {

    override fun onTimeout() {
        // This uses the visible/invisible variant, so the root keeps its layout space, whereas
        // refresh uses visible/gone.
        ViewUtils.setVisibleOrInvisible(mBinding.root, true)
    }

    /**
     * Last rocket data passed to setRocketData; the activity URL observer reads it to redraw once
     * a URL arrives, and it is null before the first data and after onDestroyView.
     */
    private var rocketData: RocketActData? = null

    /**
     * Shared with the host activity; its roomInfo emissions are what trigger every reload in
     * initObserver.
     */
    val roomViewModelLazy: RoomViewModel by activityViewModels()

    // 使用 Activity 的 viewModelStore 作用域，并跟随房间 binder 变化
    private val rocketActViewModelLazy: RoomRocketActViewModel by lazy {
        // First access happens in initObserver; a host that is not a RoomActivity makes this cast
        // throw, and requireActivity throws if the fragment is detached.
        val activity = requireActivity() as RoomActivity
        ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory)[RoomRocketActViewModel::class.java].apply {
            // Registered with the activity as owner, so binder changes keep reaching this view
            // model for the activity's whole lifetime, not only while this fragment's view exists.
            activity.getViewModel().binderLiveData.observe(activity) { binder ->
                if (binder == null) {
                    this.clearBinder()
                } else {
                    this.setBinder(binder)
                }
            }
        }
    }

    // 使用 Activity 的 viewModelStore 作用域，并跟随房间 binder 变化
    val floatingButtonViewModel: RoomFloatingButtonViewModel by lazy {
        // Same construction as the rocket view model; initView is usually its first access,
        // through roomInfoLiveData.value.
        val activity = requireActivity() as RoomActivity
        ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory)[RoomFloatingButtonViewModel::class.java].apply {
            activity.getViewModel().binderLiveData.observe(activity) { binder ->
                if (binder == null) {
                    this.clearBinder()
                } else {
                    this.setBinder(binder)
                }
            }
        }
    }

    // 获取 LuckyBagListViewModel
    // 使用viewModelStore 作用域
    private val luckyBagViewModelLazy by lazy {
        val activity = requireActivity() as RoomActivity
        // Unlike the two above, this view model lives in the fragment's own store. Its observer
        // uses the fragment's own lifecycle, so it stays registered across view recreation.
        ViewModelProvider(viewModelStore, this.defaultViewModelProviderFactory)[LuckyBagListViewModel::class.java].apply {
            activity.getViewModel().binderLiveData.observe(this@RoomExpandedFloatingButtonFragment) { binder ->
                if (binder == null) {
                    this.clearBinder()
                } else {
                    this.setBinder(binder)
                }
            }
        }
    }
    /**
     * Adapters are created once per fragment instance and reused by each new view; onDestroyView
     * empties their data rather than discarding them.
     */
    private val mGameAdapter by lazy { RoomGameBannerAdapter() }
    private val mActAdapter by lazy { RoomRocketActBannerAdapter() }
    override fun createBinding(inflater: LayoutInflater): FragmentRoomExpandedFloatingButtonBinding =
        FragmentRoomExpandedFloatingButtonBinding.inflate(inflater)


    override fun initListener() {
        ClickUtils.throttleClick(mBinding.ivShowMoreChatMsgUp, 500) {
            // The cast to a nullable ProgressListener passes a null result through, so the click
            // then does nothing, but a found fragment that does not implement ProgressListener
            // makes the cast throw.
            val listener = FragmentUtils.findFragmentRecursive(requireActivity().supportFragmentManager.fragments) as ProgressListener?
            listener?.showTwentyChatMsg(0)
        }
        ClickUtils.throttleClick(mBinding.llRoomActRocket, 500) {
            // A new dialog instance is built on every click and shown without a tag.
            RoomRocketActDialog().show(parentFragmentManager,null)
        }
           ClickUtils.throttleClick(mBinding.clLuckyBag, 500) {
                // 从floatingButtonViewModel获取福袋信息
                val info = floatingButtonViewModel.roomInfoLiveData.value
                // Uses the cached room info only: null info or a count of 0 ignores the click, a
                // count of 1 grabs that bag by luckyBagId, and a count of 3 opens the list dialog
                // instead.
                if (info != null) {
                    val count = info.luckyBagCount
                    if (count > 0) {
                        if (count == 1) {
                            // 只有一个福袋，直接抢
                            luckyBagViewModelLazy.checkoutLuckBag(info.luckyBagId)
                        } else {
                            val dialog = LuckyBagListDialogFragment()
                            FragmentUtils.showDialogFragment(dialog, parentFragmentManager,"LuckyBagListDialogFragment")
                        }
                    }
                }
        }

        // Both listeners hold this fragment and are set to null in onDestroyView.
        mBinding.bvpVoiceRoomGameList.setOnBannerListener(RoomExpandedBannerListener(this, 0))
        mBinding.bvpRoomActBanner.setOnBannerListener(RoomExpandedBannerListener(this, 1))

    }

    override fun initData() {

    }

    override fun initView() {
        // 配置 SVGA 循环播放
        mBinding.svgaLuckyBagFloat.setLoops(Int.MAX_VALUE)
        mBinding.svgaLuckyBagFloat.setClearsAfterStop(false)  // 保留内存

        // Static placeholder shown until updateLuckyBag loads the SVGA asset.
        mBinding.svgaLuckyBagFloat.setImageResource(R.mipmap.ic_mine_wallet_coin)

        mBinding.bvpVoiceRoomGameList.apply {
            setAdapter(mGameAdapter)
            setIndicator(mBinding.ivVoiceRoomGameList, false)
        }
        mBinding.bvpRoomActBanner.apply {
            setAdapter(mActAdapter)
            setIndicator(mBinding.indicatorRoomActBanner, false)
        }
        // Applies the current value immediately so the entry starts in the right state; the
        // observer in initObserver will deliver the same latest value again.
        val info = floatingButtonViewModel.roomInfoLiveData.value
        if (info != null) {
            updateLuckyBag(info.luckyBagCount, info.timeDown)
        } else {
            // 无效状态：隐藏入口与倒计时
            ViewUtils.setVisibleOrGone(mBinding.clLuckyBag, false)
            ViewUtils.setVisibleOrGone(mBinding.svgaLuckyBagFloat, false) // 无效隐藏SVGA
        }
    }

    /**
     * Shows the root with the visible/gone variant, as opposed to onTimeout.
     */
    override fun refresh() {
        ViewUtils.setVisibleOrGone(mBinding.root, true)
    }

    override fun initObserver(owner: LifecycleOwner) {
        mBinding.bvpRoomActBanner.addBannerLifecycleObserver(owner)
        mBinding.bvpVoiceRoomGameList.addBannerLifecycleObserver(owner)

        // Every room-info emission reruns updateLuckyBag, which replays or reloads the SVGA and
        // rewrites badge and countdown.
        floatingButtonViewModel.roomInfoLiveData.observe(owner) { info ->
            updateLuckyBag(info.luckyBagCount, info.timeDown)
        }

        // Each done event scrolls the list back to the top.
        floatingButtonViewModel.doneLiveData.observe(owner) {
            mBinding.scrollview.smoothScrollTo(0, 0)
        }

        // Emissions without a roomId are ignored; otherwise rocket list, activity URL, game list
        // and floating room info are all requested again.
        roomViewModelLazy.roomInfo.observe(owner) {
            val roomId = it.roomId ?: return@observe
            rocketActViewModelLazy.loadActList(roomId)
            rocketActViewModelLazy.refreshActivityUrl(roomId)
            floatingButtonViewModel.loadGameList()
            floatingButtonViewModel.refreshRoomInfo()
        }

        rocketActViewModelLazy.giftActivity.observe(owner) { data ->
            setRocketData(data)
        }

        // The activity URL is only used as a fallback, so it triggers a redraw only when the
        // cached rocket data has a null or blank gear icon.
        rocketActViewModelLazy.activityUrlLiveData.observe(owner) {
            val data = rocketData ?: return@observe
            var gearIcon: String? = data.activityGearIcon
            if (gearIcon.isNullOrBlank()) {
                loadRocketAnimation(data)
            }
        }


        // After storing the new data, refreshing the URL lets the observer above redraw with a
        // fresh fallback when the gear icon is blank.
        rocketActViewModelLazy.rocketDataLiveData.observe(owner) { data ->
            setRocketData(data)
            val roomId = roomViewModelLazy.roomInfo.value?.roomId ?: return@observe
            rocketActViewModelLazy.refreshActivityUrl(roomId)
        }

        rocketActViewModelLazy.anyMsg.observe(owner, FragmentCallback(this, 1))

        // A level-up reloads the activity list and URL for the current room; without a known
        // roomId it is skipped.
        rocketActViewModelLazy.levelUpMsg.observe(owner) {
            val roomId = roomViewModelLazy.roomInfo.value?.roomId ?: return@observe
            rocketActViewModelLazy.loadActList(roomId)
            rocketActViewModelLazy.refreshActivityUrl(roomId)
        }

        // The progress string is parsed as a double and truncated, so "42.7" gives 42; null or
        // non-numeric text gives 0.
        rocketActViewModelLazy.progressLiveData.observe(owner) { msg ->
            mBinding.progressBarActRocket.setProgress(msg.activityGearProgress?.toDoubleOrNull()?.toInt() ?: 0)
        }
       // A null game list or null or empty outSideGames hides the container; banner data is only
       // replaced when there is at least one game.
       floatingButtonViewModel.gameListLiveData.observe(owner){
           val it = it?.outSideGames
           if (!it.isNullOrEmpty()){
               ViewUtils.setVisibleOrGone(mBinding.clOutSideGames,true)
               mBinding.bvpVoiceRoomGameList.setDatas(it)
           }else{
               ViewUtils.setVisibleOrGone(mBinding.clOutSideGames,false)
           }
        }

       // Same rule for the activity banner: an empty or null list hides it without clearing its
       // old data.
       floatingButtonViewModel.bannerListLiveData.observe(owner){
           if (!it.isNullOrEmpty()){
               mBinding.clRoomActBanner.setVisibility(View.VISIBLE)
               mBinding.bvpRoomActBanner.setDatas(it)
           }else{
               mBinding.clRoomActBanner.setVisibility(View.GONE)
           }
        }

        // Each event opens a dialog built through ARouter; if navigation returns null or a
        // non-DialogFragment, the cast throws, and the route path doubles as the fragment tag.
        luckyBagViewModelLazy.resultEvent.observe(owner) {
            when (it) {
                is LuckyBagListViewModel.Event.ShowResult -> {
                    val fragmentManager = parentFragmentManager
                    val luckBagId: String = it.luckBagId
                    val type: String = it.type
                    // 显示结果弹窗
                    (ARouter.getInstance().build("/model_room/LuckBagResultDialog")
                        .withString("luckBagId", luckBagId).withString("type", type).navigation() as DialogFragment)
                        .show(fragmentManager, "/model_room/LuckBagResultDialog")
                }

                is LuckyBagListViewModel.Event.OpenBag -> {
                    val fragmentManager = parentFragmentManager
                    // 开福袋
                    (ARouter.getInstance().build("/model_room/OpenLuckBagDialog").withString("luckBagId", it.luckBagId)
                        .navigation() as DialogFragment)
                        .show(fragmentManager, "/model_room/OpenLuckBagDialog")
                }
            }
        }

    }



    // SVGA 资源是否已加载
    private var svgaLoaded = false

    // 更新福袋红点（根据数量显示 1..99、99+）
    private fun updateLuckyBag(count: Int, remainingMillis: Long) {
        // 当剩余时间为0时，隐藏按钮和SVGA
        val isValid = count > 0 && remainingMillis > 0
        ViewUtils.setVisibleOrGone(mBinding.clLuckyBag, isValid)
        ViewUtils.setVisibleOrGone(mBinding.svgaLuckyBagFloat, isValid)
        // SVGA：有效，播放；无效，停止并移除内容
        if (isValid) {
            // A first load, or a drawable that was cleared, needs the asset loaded again;
            // otherwise the already loaded animation is just restarted.
            if (!svgaLoaded || mBinding.svgaLuckyBagFloat.drawable == null) {
                svgaLoaded = true
                mBinding.svgaLuckyBagFloat.setImageResource(R.mipmap.ic_mine_wallet_coin)
                mBinding.svgaLuckyBagFloat.loadSvgaAsset("room_lucky_bag.svga")
            } else {
                mBinding.svgaLuckyBagFloat.startAnimation()
            }
            // Posted to run on the view's message queue after the current layout pass.
            mBinding.svgaLuckyBagFloat.post(MallCallback(this, 10))
        } else {
            // Clearing the animation and restoring the placeholder, together with resetting
            // svgaLoaded, forces the next valid update back into the loading branch.
            mBinding.svgaLuckyBagFloat.stopAnimation(true)
            mBinding.svgaLuckyBagFloat.setImageResource(R.mipmap.ic_mine_wallet_coin)
            svgaLoaded = false
        }
        // 剩余时间显示
        mBinding.tvLuckyBagTimeOut.text = DateUtils2.formatElapsedHms(remainingMillis.toLong())

        // Badge text and background follow the count: 5 shows "5" on the small dot, 42 shows "42"
        // and 150 shows "99+", both on the large dot.
        if (count > 0) {
            ViewUtils.setVisibleOrGone(mBinding.tvLuckyBagCount, true)
            if (count > 99) {
                mBinding.tvLuckyBagCount.text = "99+"
                mBinding.tvLuckyBagCount.setBackgroundResource(R.mipmap.ic_room_lucky_bag_red_ponit2)
            } else {
                mBinding.tvLuckyBagCount.text = count.toString()
                if (count < 10) {
                    mBinding.tvLuckyBagCount.setBackgroundResource(R.mipmap.ic_room_lucky_bag_red_ponit1) // 1..9：小红点
                } else {
                    mBinding.tvLuckyBagCount.setBackgroundResource(R.mipmap.ic_room_lucky_bag_red_ponit2) // 10..99：大红点
                }
            }
        } else {
            ViewUtils.setVisibleOrGone(mBinding.tvLuckyBagCount, false)
        }
    }

    /**
     * Teardown runs before super.onDestroyView so mBinding is still usable while banners and
     * animations are released.
     */
    override fun onDestroyView() {
        // 清空业务引用
        rocketData = null

        // Clears every ImageView inside the banners before they are stopped and destroyed.
        recycleViewTree(mBinding.bvpVoiceRoomGameList)
        recycleViewTree(mBinding.bvpRoomActBanner)
        mBinding.bvpVoiceRoomGameList.stop()
        mBinding.bvpRoomActBanner.stop()
        mBinding.bvpVoiceRoomGameList.setOnBannerListener(null)
        mBinding.bvpRoomActBanner.setOnBannerListener(null)
        // 清理 Adapter 数据
        mGameAdapter.setDatas(emptyList())
        mActAdapter.setDatas(emptyList())
        mBinding.bvpVoiceRoomGameList.destroy()
        mBinding.bvpRoomActBanner.destroy()
        mBinding.animActRocket.stop()
        // 清理 ImageView 资源
        ImageViewUtils.clearImage(mBinding.ivActRocket)
        mBinding.svgaLuckyBagFloat.stopAnimation(true)
        mBinding.svgaLuckyBagFloat.setImageDrawable(null)
        svgaLoaded = false
        super.onDestroyView()
    }

    /**
     * Null data hides the rocket entry and leaves rocketData null, so the activity URL observer
     * returns early until new data arrives.
     */
    fun setRocketData(data: RocketActData?) {
        rocketData = data
        if (data == null) {
            ViewUtils.setVisibleOrGone(mBinding.llRoomActRocket, false)
            return
        }
        ViewUtils.setVisibleOrGone(mBinding.llRoomActRocket, true)
        loadRocketAnimation(data)
        // Same parsing as the gear progress: "30.9" gives 30, null or unparsable gives 0.
        mBinding.progressBarActRocket.setProgress(data.activityProgress?.toDoubleOrNull()?.toInt() ?: 0)

    }

    /**
     * Source order is the non-blank gear icon, then the last activity URL, passed through
     * resolveUrl; the type comes from the URL's extension with the query stripped, so
     * ".../rocket.svga?v=2" looks up "svga", and only without a URL is data.animType used.
     */
    private fun loadRocketAnimation(data: RocketActData) {
        val gearIcon: String? = data.activityGearIcon?.takeIf { it.isNotBlank() }
        val resolved: String? = gearIcon ?: rocketActViewModelLazy.activityUrlLiveData.value
        val url: String? = resolved?.resolveUrl()
        val animType: AnimType = if (url != null) {
            AnimType.lookup(url.substringBefore('?').substringAfterLast('.'))
        } else {
            AnimType.lookup(data.animType)
        }
        val playUrl = url ?: data.imageUrl
        // 是否按动画资源播放（SVGA / MP4）
        val unknownType = SVGAImageView.isPagUrl(playUrl) || animType == AnimType.SVGA || animType == AnimType.MP4
        // Image path: the animation view is stopped and hidden, and a 48 dp image is loaded, with
        // the rocket placeholder only when a URL was resolved.
        if (!unknownType) {
            mBinding.animActRocket.stop()
            if (url != null) {
                ImageViewUtils.loadImageWithPlaceholder(
                    mBinding.ivActRocket, url,
                    width = DensityUtils2.dpToPx(48f),
                    height = DensityUtils2.dpToPx(48f),
                    drawable = R.mipmap.ic_room_rocket1
                )
            } else {
                ImageViewUtils.loadImageWithPlaceholder(
                    mBinding.ivActRocket, data.imageUrl,
                    width = DensityUtils2.dpToPx(48f),
                    height = DensityUtils2.dpToPx(48f),
                    drawable = 0
                )
            }
            ViewUtils.setVisibleOrGone(mBinding.ivActRocket, true)
            ViewUtils.setVisibleOrGone(mBinding.animActRocket, false)
        } else {
            // Animation path: loops, swaps visibility to the animation view and plays the resolved
            // URL, falling back to imageUrl and then to an empty string.
            mBinding.animActRocket.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
            mBinding.animActRocket.setPlayLoop(Int.MAX_VALUE)
            ViewUtils.setVisibleOrGone(mBinding.ivActRocket, false)
            ViewUtils.setVisibleOrGone(mBinding.animActRocket, true)
            val playUrlStr = url ?: data.imageUrl ?: ""
            mBinding.animActRocket.startPlay(
                PlayResource(
                    playUrlStr,
                    animType,
                    PlayAnimType.ROOM_ACT_ROCKET
                )
            )
        }
    }
    companion object {
        const val DEFAULT_CODE = 0

        /**
         * 递归回收 View 树中的图片资源
         */
        fun recycleViewTree(view: View) {
            // Depth-first walk: ImageViews are cleared, groups are descended into, and any other
            // view is left alone.
            when (view) {
                is ImageView -> ImageViewUtils.clearImage(view)
                is ViewGroup -> {
                    for (child in view.children) {
                        recycleViewTree(child)
                    }
                }
            }
        }
    }
}
