/*
 * Drives the floating controls of a voice room screen: a lucky-bag badge with a countdown and a
 * looping SVGA animation, a rocket activity icon with a progress bar, and two banners fed with
 * games and activities. Data moves from several view models' LiveData into the observers
 * registered in initObserver, which update the views, while the click handlers in initListener
 * open dialogs or pass a single lucky bag to its view model. Two view models come from the
 * RoomActivity store and one from the fragment's own store, and each helper that supplies them
 * also wires the room service binder into the model. The rocketInfo field keeps the latest rocket
 * data so that a later icon URL can reload the icon, and onDestroyView stops the animations,
 * empties the banners and resets this state before handing over to super.
 */
package com.model.room.ui.fragment.voiceroomFloating

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.base.base.BaseFragment
import com.base.common.utils.DateUtils2
import com.base.common.utils.DensityUtils2
import com.base.common.utils.ImageViewUtils.clearImage
import com.base.common.utils.ImageViewUtils.loadImageWithPlaceholder
import com.base.common.utils.resolveUrl
import com.base.common.utils.setVisibleOrGone
import com.base.common.utils.showDialog
import com.base.common.view.videoPhotoView.throttleClick
import com.base.common.widget.playresource.AnimType
import com.base.common.widget.playresource.PlayAnimType
import com.base.common.widget.playresource.PlayResource
import com.base.network.bean.GameListBean
import com.cheers.samer.R
import com.model.me.ui.fragment.FragmentObserver as MeFragmentCallback
import com.model.me.ui.fragment.mall.MallRunnable as MallItemCallback
import com.model.room.bean.msgattachments.RoomRocketActLevelUpgradeAttachment
import com.model.room.bean.msgattachments.RoomRocketActProgressAttachment
import com.model.room.services.RoomModel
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
import eltadex.EltaDexViewModel
import app.ui.binding.RoomPanelBinding
import rocketbean.RoomRocketInfo

class RoomFloatingButtonFragment: BaseFragment<RoomPanelBinding>() {

    companion object{
        const val DEFAULT_COUNT: Int = 0

        /**
         * Walks the tree depth-first and clears the image of every ImageView it reaches; other
         * leaf views are left as they are.
         */
        @JvmStatic
        fun releaseViewTree(view: View) {
            when (view) {
                is ImageView -> view.clearImage()
                is ViewGroup -> {
                    for (child in view.children) {
                        releaseViewTree(child)
                    }
                }
            }
        }
    }
    /**
     * Set once the SVGA asset has been loaded for a visible lucky bag, so a later update restarts
     * the existing animation instead of loading the asset again; cleared when the bag hides and
     * when the view is destroyed.
     */
    private var isLuckyBagShowing: Boolean = false

    /**
     * Latest value given to setRocketInfo; null before the first call and after onDestroyView, and
     * in that state the activity URL observer does nothing.
     */
    private var rocketInfo: RoomRocketInfo? = null

    /**
     * Resolved from the RoomActivity store, so a lookup of the same class through that store
     * yields the same instance.
     */
    private val floatingViewModelLazy = VoiceRoomActivityViewModelLazy(this, RoomFloatingButtonViewModel::class.java)

    /**
     * The first call must come while the fragment is attached to a RoomActivity, otherwise
     * requireActivity throws or the cast fails.
     */
    fun getFloatingViewModel(): RoomFloatingButtonViewModel = floatingViewModelLazy.value

    private val rocketViewModelLazy = VoiceRoomActivityViewModelLazy(this, RoomRocketActViewModel::class.java)

    fun getRocketViewModel(): RoomRocketActViewModel = rocketViewModelLazy.value

    val roomViewModel by activityViewModels<RoomViewModel>()

    /**
     * Kept in the fragment's store, with its binder observer registered again for each new view
     * lifecycle.
     */
    private val luckyBagViewModel by VoiceRoomViewModelLazy(this, LuckyBagListViewModel::class.java)

    override fun createBinding(inflater: LayoutInflater,): RoomPanelBinding {
        // The view is inflated without a parent, so the root's layout_ attributes are not applied
        // at this point.
        val root =inflater.inflate(R.layout.fragment_room_floating_button,null,false)
        // Every view of the layout is mandatory; the first missing one is reported.
        fun <T : View> requiredView(id: Int): T = root.findViewById(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
        // The arguments must follow the order of RoomPanelBinding's constructor parameters, and
        // the cast throws if the layout root stops being a ConstraintLayout.
        return RoomPanelBinding(
            root as ConstraintLayout,
            requiredView(R.id.animActRocket),
            requiredView(R.id.bvpRoomActBanner),
            requiredView(R.id.bvpVoiceRoomGameList),
            requiredView(R.id.clLuckyBag),
            requiredView(R.id.clOutSideGames),
            requiredView(R.id.clRoomActBanner),
            requiredView(R.id.indicatorRoomActBanner),
            requiredView(R.id.ivActRocket),
            requiredView(R.id.ivVoiceRoomGameList),
            requiredView(R.id.llRoomActRocket),
            requiredView(R.id.progressBarActRocket),
            requiredView(R.id.scrollview),
            requiredView(R.id.svgaLuckyBagFloat),
            requiredView(R.id.tvLuckyBagCount),
            requiredView(R.id.tvLuckyBagTimeOut)
        )
    }

    override fun initView() {
        // An Integer.MAX_VALUE loop count makes the animation repeat without a practical end, and
        // clearsAfterStop = false keeps the last frame visible after it stops.
        binding.svg.setLoops(Integer.MAX_VALUE)
        binding.svg.clearsAfterStop = false
        binding.svg.setImageResource(R.mipmap.ic_mine_wallet_coin)

        // The adapters are lazy, so this line is where they are first created.
        binding.bannerSecond.setAdapter(gameAdapter)
        binding.bannerSecond.setIndicator(binding.ivVoiceRoomGameList ,false)

        binding.roomActBanner.setAdapter(actAdapter)
        binding.roomActBanner.setIndicator(binding.indicatorFirst ,false)

        // Seeds the badge from the current value so it is correct before the next emission; with
        // no value yet, the badge and its animation stay hidden.
        val currentRoomInfo = getFloatingViewModel().roomInfoLiveData.value
        if (currentRoomInfo != null) {
            updateLuckyBag(currentRoomInfo.luckyBagCount, currentRoomInfo.timeDown)
        } else {
            binding.layoutFirst.setVisibleOrGone(false)
            binding.svg.setVisibleOrGone(false)
        }
    }

    override fun initObserver(owner: LifecycleOwner) {
        binding.roomActBanner.addBannerLifecycleObserver(owner)
        binding.bannerSecond.addBannerLifecycleObserver(owner)

        getFloatingViewModel().roomInfoLiveData.observe(owner) { info ->
            updateLuckyBag(info.luckyBagCount, info.timeDown)
        }

        // The emitted value is not read; every emission scrolls the panel back to the top.
        getFloatingViewModel().doneLiveData.observe(owner) { done ->
            binding.scrollView.smoothScrollTo(0, 0)
        }

        // Each room info that carries a roomId starts all four loads, and one with a null roomId
        // starts none.
        roomViewModel.roomInfo.observe(owner) { info ->
            info.roomId?.let { roomId ->
                getRocketViewModel().loadActList(roomId)
                getRocketViewModel().loadActivityUrl(roomId)
                getFloatingViewModel().loadGameList()
                getFloatingViewModel().loadRocketInfo()
            }
        }

        // Both giftActivity and rocketInfoLive pass through setRocketInfo, so whichever emits last
        // decides what the rocket entry shows.
        getRocketViewModel().giftActivity.observe(owner) { rocketInfo: RoomRocketInfo? ->
            setRocketInfo(rocketInfo)
        }

        // The emitted url is not used directly: loadRocketIcon reads activityUrlLiveData.value,
        // and the reload happens only when the current rocket has a blank gear icon, since a
        // non-blank gear icon always wins.
        getRocketViewModel().activityUrlLiveData.observe(owner) { url: String? ->
            rocketInfo?.let { rocket ->
                if (rocket.activityGearIcon.isNullOrBlank()) {
                    rocketInfo?.let { loadRocketIcon(it) }
                }
            }
        }

        // Besides updating the entry, this asks again for the activity URL, whose result reaches
        // the observer above.
        getRocketViewModel().rocketInfoLive.observe(owner) { rocketInfo: RoomRocketInfo? ->
            setRocketInfo(rocketInfo)
            roomViewModel.roomInfo.value?.roomId?.let { roomId ->
                getRocketViewModel().loadActivityUrl(roomId)
            }
        }

        getRocketViewModel().anyMsg.observe(owner, MeFragmentCallback(this, 2))
        getRocketViewModel().levelUpMsg.observe(owner) { msg: RoomRocketActLevelUpgradeAttachment.VoiceRoomActLevelUpGradeMsg? ->
            roomViewModel.roomInfo.value?.roomId?.let { roomId ->
                getRocketViewModel().loadActList(roomId)
                getRocketViewModel().loadActivityUrl(roomId)
            }
        }

        // The progress string is parsed and then truncated, so "37.8" gives 37, while null or text
        // that is not a number gives 0.
        getRocketViewModel().progressLive.observe(owner) { msg: RoomRocketActProgressAttachment.ActProgress ->
            val progressVal = msg.activityGearProgress?.toDoubleOrNull() ?: 0.0
            binding.progressBarActRocket.setProgress(progressVal.toInt())
        }
        // A null bean leaves the games layout as it is, while an empty or null game list hides it.
        getFloatingViewModel().gameListLiveData.observe(owner) { gameListBean: GameListBean? ->
            if (gameListBean != null) {
                if (!gameListBean.outSideGames.isNullOrEmpty()) {
                    binding.layoutSecond.setVisibleOrGone(true)
                    binding.bannerSecond.setDatas(gameListBean.outSideGames)
                } else {
                    binding.layoutSecond.setVisibleOrGone(false)
                }
            }
        }

        // A null or empty list hides the activity banner container; otherwise the list replaces
        // the banner data.
        getFloatingViewModel().actListLive.observe(owner) { actList ->
            if (actList != null && !actList.isEmpty()){
                binding.clRoomActBanner.visibility = View.VISIBLE
                binding.roomActBanner.setDatas(actList)
            }else {
                binding.clRoomActBanner.visibility = View.GONE
            }
        }

        // Each event opens a dialog through an ARouter route, and the cast throws if the route
        // yields anything other than a DialogFragment; all other event types are ignored.
        luckyBagViewModel.resultEvent.observe(owner) { event ->
            when (event) {
                is LuckyBagListViewModel.Event.OpenBag -> {
                        ARouter.getInstance().build("/model_room/OpenLuckBagDialog")
                            .withString("luckBagId", event.luckBagId)
                            .navigation()
                            .let { it as DialogFragment }
                            .show(parentFragmentManager, "/model_room/OpenLuckBagDialog")
                    }

                is LuckyBagListViewModel.Event.ShowResult -> {
                        ARouter.getInstance().build("/model_room/LuckBagResultDialog")
                            .withString("luckBagId", event.luckBagId)
                            .withString("type", event.type)
                            .navigation()
                            .let { it as DialogFragment }
                            .show(parentFragmentManager, "/model_room/LuckBagResultDialog")
                    }

                else -> {}
            }
        }
    }

    override fun initListener() {
        // Repeated taps within 500 ms are throttled.
        binding.linear.throttleClick(500L) {
            RoomRocketActDialog().show(parentFragmentManager, null)
        }
        binding.layoutFirst.throttleClick(500L) {
            // Only the count is checked here, not the remaining time: one bag is checked out
            // directly, more than one opens the list dialog, and a count of zero or missing info
            // does nothing.
            val info = getFloatingViewModel().roomInfoLiveData.value
            if (info != null && info.luckyBagCount > 0) {
                if (info.luckyBagCount == 1){
                    luckyBagViewModel.checkoutLuckBag(info.luckyBagId)
                }else{
                    LuckyBagListDialogFragment().showDialog(parentFragmentManager,"LuckyBagListDialogFragment")
                }

            }
        }
        binding.bannerSecond.setOnBannerListener(RoomFloatingBannerListener(this, 0))
        binding.roomActBanner.setOnBannerListener(RoomFloatingBannerListener(this, 1))
    }

    override fun initData() {}

    /**
     * Images are released and the banners are stopped, unhooked, emptied and destroyed before
     * super runs, while the binding is still reachable.
     */
    override fun onDestroyView() {
        rocketInfo = null
        releaseViewTree(binding.bannerSecond)
        releaseViewTree(binding.roomActBanner)
        binding.bannerSecond.stop()
        binding.roomActBanner.stop()
        binding.bannerSecond.setOnBannerListener(null)
        binding.roomActBanner.setOnBannerListener(null)
        gameAdapter.setDatas(emptyList())
        actAdapter.setDatas(emptyList())
        binding.bannerSecond.destroy()
        binding.roomActBanner.destroy()
        binding.animActRocket.stop()
        binding.image.clearImage()
        // Passing true to stopAnimation also clears the drawn frame, and the drawable is then
        // dropped so the next view starts from nothing.
        binding.svg.stopAnimation(true)
        binding.svg.setImageDrawable(null)
        // Reset so that the next view loads the SVGA asset again instead of trying to restart a
        // drawable that no longer exists.
        isLuckyBagShowing = false
        super.onDestroyView()
    }

    /**
     * The bag and its animation show only when both count and duration are positive, but the count
     * text depends on count alone: with count 3 and duration 0 the layout is hidden, yet the text
     * is still set visible.
     */
    fun updateLuckyBag(count: Int, duration: Long) {
        val showBag = count > 0 && duration > 0
        binding.layoutFirst.setVisibleOrGone(showBag)
        binding.svg.setVisibleOrGone(showBag)
        if (showBag){
            // The running animation is reused only when the asset was loaded earlier and a
            // drawable is still present; otherwise the placeholder is set and the asset is loaded
            // again.
            if (isLuckyBagShowing && binding.svg.drawable != null){
                binding.svg.startAnimation()
            }else{
                isLuckyBagShowing = true
                binding.svg.setImageResource(R.mipmap.ic_mine_wallet_coin)
                binding.svg.loadSvgaAsset("room_lucky_bag.svga")
            }
            binding.svg.post(MallItemCallback(this, 11))
        }else{
            binding.svg.stopAnimation(true)
            binding.svg.setImageResource(R.mipmap.ic_mine_wallet_coin)
            isLuckyBagShowing = false
        }

        // The countdown text is updated even when the bag is hidden.
        val timeOut = DateUtils2.formatElapsedHms(duration)
        binding.tvLuckyBagTimeOut.text = timeOut

        if (count > 0){
            binding.textFirst.setVisibleOrGone(true)
            // Examples: 5 shows "5" on the small background, 42 shows "42" on the wider one, and
            // 150 shows "99+", also on the wider one.
            if (count > 99){
                binding.textFirst.text = "99+"
                binding.textFirst.setBackgroundResource(R.mipmap.ic_room_lucky_bag_red_ponit2)
            }else{
                binding.textFirst.text = count.toString()
                if (count < 10){
                    binding.textFirst.setBackgroundResource(R.mipmap.ic_room_lucky_bag_red_ponit1)
                }else{
                    binding.textFirst.setBackgroundResource(R.mipmap.ic_room_lucky_bag_red_ponit2)
                }
            }
        }else{
            binding.textFirst.setVisibleOrGone(false)
        }
    }

    /**
     * A null value hides the rocket entry, logs a debug line and returns; any other value shows
     * the entry, loads its icon and sets the progress with the same truncation as the progress
     * observer.
     */
    fun setRocketInfo(rocketInfo: RoomRocketInfo?){
        this.rocketInfo = rocketInfo
        if (rocketInfo == null){
            binding.linear.setVisibleOrGone(false)
            Log.d(RoomFloatingButtonFragment::class.java.getName(), "火箭小图标没有返回！")
            return
        }
        binding.linear.setVisibleOrGone(true)
        loadRocketIcon(rocketInfo)
        val progressVal = rocketInfo.activityProgress?.toDoubleOrNull() ?: 0.0
        binding.progressBarActRocket.setProgress(progressVal.toInt())
    }

    fun loadRocketIcon(rocketInfo: RoomRocketInfo) {
        // The gear icon is used when it is not blank; otherwise the URL is the latest value of
        // activityUrlLiveData, which may still be null.
        val iconUrl = rocketInfo.activityGearIcon.takeIf { !it.isNullOrBlank() } ?: getRocketViewModel().activityUrlLiveData.value
        val resolvedUrl = iconUrl?.resolveUrl()
        // The type comes from the URL extension after the query is removed, so "x/rocket.svga?v=2"
        // gives "svga"; without a URL it falls back to the rocket's own animType.
        val animType = if (resolvedUrl != null) AnimType.lookup(resolvedUrl.substringBefore('?').substringAfterLast('.'))
            else AnimType.lookup(rocketInfo.animType)
        // Falls back to imageUrl when no icon URL was found.
        val finalUrl = resolvedUrl ?: rocketInfo.imageUrl
        // The animated player handles SVGA URLs and the SVGA and MP4 types; every other case shows
        // a static image and stops the player.
        if (SVGAImageView.isSvgaUrl(finalUrl) || animType == AnimType.SVGA || animType == AnimType.MP4) {
            binding.animActRocket.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
            binding.animActRocket.setPlayLoop(Integer.MAX_VALUE)
            binding.image.setVisibleOrGone(false)
            binding.animActRocket.setVisibleOrGone(true)
            val url = finalUrl ?: rocketInfo.imageUrl.orEmpty()
            val playAnimType = PlayAnimType.ROOM_ACT_ROCKET
            binding.animActRocket.startPlay(PlayResource(url, animType, playAnimType))
        } else {
            binding.animActRocket.stop()
            if (resolvedUrl != null) {
                // The resolved icon loads at 48 dp with the rocket placeholder, while the imageUrl
                // fallback below loads with placeholder 0.
                binding.image.loadImageWithPlaceholder(resolvedUrl, DensityUtils2.dp2px(48f), DensityUtils2.dp2px(48f), R.mipmap.ic_room_rocket1)
            } else {
                binding.image.loadImageWithPlaceholder(rocketInfo.imageUrl, DensityUtils2.dp2px(48f), DensityUtils2.dp2px(48f), 0)
            }
            binding.image.setVisibleOrGone(true)
            binding.animActRocket.setVisibleOrGone(false)
        }
    }

    /**
     * The adapters live as long as the fragment, not the view: onDestroyView empties them, and the
     * next view reuses the same instances.
     */
    private val gameAdapter by lazy { RoomGameBannerAdapter() }
    private val actAdapter by lazy { RoomRocketActBannerAdapter() }

    /**
     * View model kept in the [RoomActivity] store and fed with the room service binder
     * for as long as the activity lives.
     */
    private class VoiceRoomActivityViewModelLazy<VM : EltaDexViewModel>(
        private val fragment: Fragment,
        private val viewModelClass: Class<VM>
    ) : Lazy<VM> {
        /**
         * Once filled, the cache is returned on every later access without registering another
         * observer.
         */
        private var cached: VM? = null

        override val value: VM
            get() {
                // This runs before the cache check, so even a cached access throws if the fragment
                // is not attached to a RoomActivity.
                val activity = fragment.requireActivity() as RoomActivity
                val existing = cached
                if (existing != null) return existing
                val created = ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory)
                    .get(viewModelClass)
                // The observer uses the activity as its owner, so it lasts as long as the
                // activity: a null binder clears the model's binder and any other value sets it.
                activity.getViewModel().binderLiveData.observe(activity) { binder: RoomModel.Binder? ->
                    if (binder == null) created.clearBinder() else created.setBinder(binder)
                }
                cached = created
                return created
            }

        override fun isInitialized(): Boolean = throw NullPointerException()
    }

    /**
     * View model kept in the fragment's own store and fed with the room service binder
     * while the fragment's view lives.
     */
    private class VoiceRoomViewModelLazy<VM : EltaDexViewModel>(
        private val fragment: Fragment,
        private val viewModelClass: Class<VM>
    ) : Lazy<VM> {
        private var cached: VM? = null
        /**
         * The view lifecycle owner the binder observer was last registered with.
         */
        private var observedOwner: LifecycleOwner? = null

        override val value: VM
            get() {
                val activity = fragment.requireActivity() as RoomActivity
                val existing = cached
                // The cache is returned when no view currently exists or the view owner has not
                // changed; a new view lifecycle keeps the same model but registers the observer
                // again.
                val currentOwner = fragment.viewLifecycleOwnerLiveData.value
                if (existing != null && (currentOwner == null || currentOwner === observedOwner)) return existing
                val created = existing ?: ViewModelProvider(fragment.viewModelStore, fragment.defaultViewModelProviderFactory)
                    .get(viewModelClass)
                // viewLifecycleOwner throws while no view exists, so the first access has to
                // happen while the view is alive.
                val owner = fragment.viewLifecycleOwner
                // LiveData drops this observer when the view owner is destroyed, which is why each
                // new view needs its own registration.
                activity.getViewModel().binderLiveData.observe(owner) { binder: RoomModel.Binder? ->
                    if (binder == null) created.clearBinder() else created.setBinder(binder)
                }
                observedOwner = owner
                cached = created
                return created
            }

        override fun isInitialized(): Boolean = throw NullPointerException()
    }
}
