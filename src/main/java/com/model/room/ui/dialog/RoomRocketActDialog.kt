/*
 * Shows the room rocket activity in a full-width bottom dialog: a horizontal strip of five rocket
 * levels, a progress bar with amount and percent labels, a reset countdown, and either a prize
 * grid or a top-three avatar row. initView wires the views, then observes RoomRocketActViewModel's
 * countdown, gear, acts and progress streams and asks it to load data for the current room. A
 * level can be chosen by snapping the strip or by the two arrow buttons; the chosen index goes
 * back to the view model, and later gear and progress updates redraw the same views. The last
 * avatars, prize list and level text are cached in fields, so repeated emissions with equal data
 * do not reload images or reset lists.
 */
package com.model.room.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import views.ViewFinder as ViewLookup
import com.base.common.base.base.Router
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.utils.DensityUtils2
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.getStringById
import com.base.common.utils.setVisibleOrGone
import com.base.common.view.videoPhotoView.setThrottleClick
import com.base.common.widget.playresource.AnimType
import com.base.common.widget.playresource.RoomPlayResourceView
import com.base.network.http.HttpConfig
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.model.room.bean.RoomRocketActLevelBean
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.adapter.RoomRocketActLevelAdapter
import com.model.room.ui.adapter.RoomRocketActPrizeAdapter
import com.model.room.ui.viewmodel.RoomViewModel
import com.model.room.ui.viewmodel.voiceroomAc.RoomRocketActViewModel
import config.ConfigStore
import app.ui.binding.ProfileCardBinding as RoomRocketActDialogBinding
import api.DomainConfig
import drarotia.RoomActivityDetailBean.ActivityGearDesc as ActivityGear
import java.math.BigDecimal

/**
 * Bottom dialog for the rocket activity; its layout is inflated and checked by inflateBinding
 * before initView runs.
 */
class RoomRocketActDialog : BaseDialogFragment<RoomRocketActDialogBinding>() {
    /**
     * Last three ranking avatar URLs drawn; compared by value, since Triple is a data class, so an
     * equal re-emission skips the image loads.
     */
    private var lastAvatars: Triple<String?, String?, String?>? = null
    /**
     * Prize list last given to prizeAdapter; a new list is set only when it differs by equals.
     */
    private var lastPrizeList: List<ActivityGear.Reward?>? = null
    /**
     * Level caption last written to descText, kept to skip redundant text updates.
     */
    private var lastLevelText: String? = null
    /**
     * Shared with the host activity; only its roomInfo is read here, for the room id.
     */
    private val roomViewModel: RoomViewModel by activityViewModels()
    /**
     * Scoped to the activity's ViewModelStore, so every instance of this dialog shares one
     * RoomRocketActViewModel that outlives a dismissal. Creating it also registers an observer on
     * the activity's serviceBinderLiveData, and that observer follows the dialog's lifecycle,
     * not the activity's.
     */
    private val rocketViewModel: RoomRocketActViewModel by lazy {
        val activity = requireActivity() as RoomActivity
        activity.run {
            val roomViewModel = ViewModelProvider(
                activity.viewModelStore,
                activity.defaultViewModelProviderFactory
            ).get(RoomRocketActViewModel::class.java)
            viewModel.serviceBinderLiveData.observe(this@RoomRocketActDialog) {
                if (it == null) {
                    roomViewModel.clearBinder()
                } else {
                    roomViewModel.bind(it)
                }
            }
            roomViewModel
        }
    }

    /**
     * Backs the level strip; its items carry the selected flag that selectLevel and the arrow
     * buttons read.
     */
    private val levelAdapter = RoomRocketActLevelAdapter()
    private val prizeAdapter = RoomRocketActPrizeAdapter()
    /**
     * One entry per rocket level, all unselected at start; the acts observer replaces entries by
     * index with copies that carry animation data.
     */
    private val levelItems = arrayListOf(
        RoomRocketActLevelBean(R.mipmap.ic_room_rocket_popup_lv1, false),
        RoomRocketActLevelBean(R.mipmap.ic_room_rocket_popup_lv2, false),
        RoomRocketActLevelBean(R.mipmap.ic_room_rocket_popup_lv3, false),
        RoomRocketActLevelBean(R.mipmap.ic_room_rocket_popup_lv4, false),
        RoomRocketActLevelBean(R.mipmap.ic_room_rocket_popup_lv5, false)
    )
    /**
     * Level index last reported by the snap listener; starting at -1 makes the first settled snap
     * always count as a change.
     */
    private var currentIndex = -1

    /**
     * Moves the single selected flag to target with two payload updates. Example: selected 1 and
     * target 3 clear item 1 and set item 3. Equal indices change nothing. A target outside the
     * data only clears the old selection, and when nothing was selected (-1) only the target is
     * set.
     */
    private fun selectLevel(target: Int) {
        var selectedIndex = levelAdapter.data.indexOfFirst { it.selected }
        if (selectedIndex != target) {
            if (selectedIndex in levelAdapter.data.indices) {
                levelAdapter.data[selectedIndex].selected = false
                levelAdapter.notifyItemChanged(selectedIndex, "select_state")
            }
            if (target in levelAdapter.data.indices) {
                levelAdapter.data[target].selected = true
                levelAdapter.notifyItemChanged(target, "select_state")
            }
        }
    }

    /**
     * Makes the dialog span the full window width.
     */
    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Height value handed to the base dialog; how it is applied is decided there.
     */
    override fun getDialogHeight(): Int {
        return 80
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): RoomRocketActDialogBinding {
        // Inflates without attaching to the container; the base class adds the view itself.
        val view = inflater.inflate(R.layout.dialog_room_rocket_act, container, false)
        // Every required child must be present; the id of the first missing one is reported.
        var missingId = R.id.animTopRocket
        // Each lookup leaves the run block as soon as one view is absent, so execution falls
        // through to the throw with missingId still naming that view. When every view is found,
        // the return inside the block leaves inflateBinding with the binding.
        run {
            // Some views are looked up only to prove they exist and are not passed to the binding.
            ViewLookup.findChildViewById<RoomPlayResourceView>(missingId, view) ?: return@run
            missingId = R.id.clActRanking
            ViewLookup.findChildViewById<LinearLayout>(missingId, view) ?: return@run
            missingId = R.id.clActRankingGroup
            val clActRankingGroup = ViewLookup.findChildViewById<Group>(missingId, view) ?: return@run
            missingId = R.id.flBottom
            ViewLookup.findChildViewById<ConstraintLayout>(missingId, view) ?: return@run
            missingId = R.id.ivActClose
            val ivActClose = ViewLookup.findChildViewById<ImageView>(missingId, view) ?: return@run
            missingId = R.id.ivActRules
            val ivActRules = ViewLookup.findChildViewById<ImageView>(missingId, view) ?: return@run
            missingId = R.id.ivRankingAvatar1
            val ivRankingAvatar1 = ViewLookup.findChildViewById<ImageView>(missingId, view) ?: return@run
            missingId = R.id.ivRankingAvatar2
            val ivRankingAvatar2 = ViewLookup.findChildViewById<ImageView>(missingId, view) ?: return@run
            missingId = R.id.ivRankingAvatar3
            val ivRankingAvatar3 = ViewLookup.findChildViewById<ImageView>(missingId, view) ?: return@run
            missingId = R.id.ivRocketStage
            ViewLookup.findChildViewById<ImageView>(missingId, view) ?: return@run
            missingId = R.id.ivTopLast
            val ivTopLast = ViewLookup.findChildViewById<ImageView>(missingId, view) ?: return@run
            missingId = R.id.ivTopNext
            val ivTopNext = ViewLookup.findChildViewById<ImageView>(missingId, view) ?: return@run
            missingId = R.id.progressbar
            val progressbar = ViewLookup.findChildViewById<ProgressBar>(missingId, view) ?: return@run
            missingId = R.id.rocketArtworkBottom
            ViewLookup.findChildViewById<Space>(missingId, view) ?: return@run
            missingId = R.id.rocketLevelPlateCenter
            ViewLookup.findChildViewById<Space>(missingId, view) ?: return@run
            missingId = R.id.rocketPercentCenter
            ViewLookup.findChildViewById<Space>(missingId, view) ?: return@run
            missingId = R.id.rocketProgressCenter
            ViewLookup.findChildViewById<Space>(missingId, view) ?: return@run
            missingId = R.id.rvLevel
            val rvLevel = ViewLookup.findChildViewById<RecyclerView>(missingId, view) ?: return@run
            missingId = R.id.rvPrize
            val rvPrize = ViewLookup.findChildViewById<RecyclerView>(missingId, view) ?: return@run
            missingId = R.id.tvPercent
            val tvPercent = ViewLookup.findChildViewById<TextView>(missingId, view) ?: return@run
            missingId = R.id.tvProgress
            val tvProgress = ViewLookup.findChildViewById<TextView>(missingId, view) ?: return@run
            missingId = R.id.tvRecord
            val tvRecord = ViewLookup.findChildViewById<ImageView>(missingId, view) ?: return@run
            missingId = R.id.tvResetTimeDown
            val tvResetTimeDown = ViewLookup.findChildViewById<TextView>(missingId, view) ?: return@run
            missingId = R.id.tvSendGiftDesc
            ViewLookup.findChildViewById<TextView>(missingId, view) ?: return@run
            missingId = R.id.tvTopLevel
            val tvTopLevel = ViewLookup.findChildViewById<TextView>(missingId, view) ?: return@run
            // The root is cast to ConstraintLayout, so the layout's root element must be one.
            return RoomRocketActDialogBinding(
                view as ConstraintLayout,
                clActRankingGroup, ivActClose, ivActRules, ivRankingAvatar1, ivRankingAvatar2,
                ivRankingAvatar3, ivTopLast, ivTopNext, progressbar, rvLevel, rvPrize,
                tvPercent, tvProgress, tvRecord, tvResetTimeDown, tvTopLevel
            )
        }
        // Reached only when a lookup failed; the resource name makes the missing view easy to
        // find.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun initView() = with(binding) {
        // Placeholder caption and zero progress are shown until the first gear value arrives.
        descText.text = getString(R.string.room_rocket_popup_level_label, "1")
        updateProgress(0, null, null, null)
        // In right-to-left layouts the two arrow icons are flipped horizontally so they still
        // point toward the previous and next levels.
        if (root.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            iconThree.scaleX = -1f
            iconFour.scaleX = -1f
        }
        val recyclerView = gridList
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        recyclerView.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL, false
        )
        // The snap helper centers one level after a scroll; the listener below uses the same
        // helper to find which level ended up centered.
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(binding.gridList)
        recyclerView.adapter = levelAdapter
        // No item animator, so the select_state payload updates redraw in place without change
        // animations.
        recyclerView.itemAnimator = null
        // Cache size equals the five level entries.
        recyclerView.setItemViewCacheSize(5)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Acts only once scrolling has fully stopped, so the selection and view model
                // change once per gesture rather than on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val centerView = snapHelper.findSnapView(layoutManager)
                    if (null != centerView) {
                        val centerPosition = layoutManager.getPosition(centerView)
                        // Skips the settled position if it is already the current level or has no
                        // adapter position.
                        if (centerPosition != currentIndex && centerPosition != -1) {
                            currentIndex = centerPosition
                            selectLevel(centerPosition)
                            // The view model is told about the new index; progressLiveData
                            // compares its selectedIndex with incoming updates.
                            rocketViewModel.selectIndex(currentIndex, false)
                        }
                    }
                }
            }
        })
        levelAdapter.setList(levelItems)
        val prizeList = rvPrize
        prizeList.overScrollMode = View.OVER_SCROLL_NEVER
        // Two rows laid out horizontally, so prizes fill column by column.
        prizeList.layoutManager = GridLayoutManager(requireContext(), 2, GridLayoutManager.HORIZONTAL, false)
        prizeList.adapter = prizeAdapter

        // Splits the remaining seconds into time of day, dropping whole days. Example: 90061 gives
        // 3661 after the day remainder, so 01:01:01 is shown.
        rocketViewModel.countDownLeftSeconds.observe(this@RoomRocketActDialog) {
            val hour = (it % 86400L) / 3600L
            val minute = (it % 3600L) / 60
            val second = it % 60
            binding.tvResetTimeDown.text =
                getStringById(R.string.voiceroom_text_reward_time_down).format(
                    String.format("%02d", hour),
                    String.format("%02d", minute),
                    String.format("%02d", second)
                )
        }
        rocketViewModel.gearLiveData.observe(this@RoomRocketActDialog) {
            // percent must be a decimal number string; toInt drops the fraction, so "45.8" sets
            // the bar to 45, and a missing percent counts as 0.
            val progress = BigDecimal(it.percent ?: "0").toInt()
            val actRankingGroup = it.isRankingMode
            // Ranking mode shows the avatar group and hides the prize grid; otherwise the reverse.
            binding.clActRankingGroup.setVisibleOrGone(actRankingGroup)
            binding.rvPrize.setVisibleOrGone(!actRankingGroup)
            if (actRankingGroup) {
                // A list shorter than three leaves the missing slots null, and those views get the
                // loader's placeholder handling.
                val avatar1 = it.activityGearRewardUserVOList?.getOrNull(0)?.avatarUrl
                val avatar2 = it.activityGearRewardUserVOList?.getOrNull(1)?.avatarUrl
                val avatar3 = it.activityGearRewardUserVOList?.getOrNull(2)?.avatarUrl
                val currentAvatars = Triple(avatar1, avatar2, avatar3)
                if (currentAvatars != lastAvatars) {
                    lastAvatars = currentAvatars
                    ImageViewUtils.loadImageWithPlaceholder(
                        binding.avatarImage, avatar1,
                        DensityUtils2.dp2px(36f), DensityUtils2.dp2px(36f)
                    )
                    ImageViewUtils.loadImageWithPlaceholder(
                        binding.iconOne, avatar2,
                        DensityUtils2.dp2px(36f), DensityUtils2.dp2px(36f)
                    )
                    ImageViewUtils.loadImageWithPlaceholder(
                        binding.ivRankingAvatar3, avatar3,
                        DensityUtils2.dp2px(36f), DensityUtils2.dp2px(36f)
                    )
                }
            } else {
                val activityGearRewardList = it.activityGearRewardList
                if (activityGearRewardList != lastPrizeList) {
                    lastPrizeList = activityGearRewardList
                    prizeAdapter.setList(activityGearRewardList)
                }
            }
            // A server label wins; otherwise the zero-based level is shown one-based, so level 2
            // reads as 3.
            val level = it.levelLabel ?: ((it.level) + 1).toString()
            val levelText = getString(R.string.room_rocket_popup_level_label, level)
            if (levelText != lastLevelText) {
                lastLevelText = levelText
                binding.descText.text = levelText
            }
            // The bar uses the truncated integer, while the percent label shows the raw string.
            updateProgress(progress, it.currentAmount, it.targetAmount, it.percent)
            // Keeps the highlighted strip item in step with the level the server reports.
            selectLevel(it.level)
            // Posted to the strip's queue, so it runs after the selection updates above instead of
            // inside this callback.
            binding.gridList.post(LevelScrollRunnable(this@RoomRocketActDialog, it))
        }
        // Builds animation data for each of the five levels from the act at the same index; a null
        // or shorter acts list leaves the remaining levels with no animation.
        rocketViewModel.actsLiveData.observe(this@RoomRocketActDialog) { acts ->
            for (i in levelItems.indices) {
                val normalizedPath = acts?.getOrNull(i)?.activityGearPic?.trim().orEmpty()

                val animType = when {
                    normalizedPath.isBlank() -> AnimType.NONE
                    else -> {
                        // Query and fragment are removed before the file name is taken. Example: a
                        // path ending in rocket.SVGA?v=2 yields rocket.SVGA, which resolves to
                        // SVGA regardless of case.
                        val sanitizedPath = normalizedPath.substringBefore('?').substringBefore('#')
                        val fileName = sanitizedPath.substringAfterLast('/')

                        when {
                            fileName.endsWith(".mp4", true) -> AnimType.MP4
                            fileName.endsWith(".svga", true) -> AnimType.SVGA
                            // Any other extension is not animated; only a name with no dot falls
                            // back to the declared resource type.
                            fileName.contains('.') -> AnimType.NONE
                            else -> AnimType.lookup(
                                acts?.getOrNull(i)?.activityGearPicResourceType?.trim()
                            ).let { found ->
                                when (found) {
                                    // The declared type is accepted only if it is MP4 or SVGA.
                                    AnimType.MP4, AnimType.SVGA -> found
                                    else -> AnimType.NONE
                                }
                            }
                        }
                    }
                }

                // Entries are replaced, not mutated; for NONE both the URL and the type are
                // cleared to null.
                levelItems[i] =
                    levelItems[i].copy(
                        animationUrl = normalizedPath.takeIf { animType != AnimType.NONE },
                        animationType = animType.takeIf { it != AnimType.NONE }?.extension
                    )
            }
            // All five items are redrawn because every entry may have been replaced.
            levelAdapter.notifyItemRangeChanged(0, levelItems.size)
        }
        rocketViewModel.progressLiveData.observe(this@RoomRocketActDialog) {
            // Ignored until a level has been selected, and then applied only when the update
            // belongs to that level, so progress for another level never overwrites the bar.
            if (rocketViewModel.selectedIndex >= 0 && it.currentActIndex == rocketViewModel.selectedIndex) {
                val progress = BigDecimal(it.percent ?: "0").toInt()
                updateProgress(progress, it.currentAmount, it.targetAmount, it.percent)
            }
        }
        rocketViewModel.loadActData(this@RoomRocketActDialog.roomViewModel.roomInfo.value?.roomId ?: "")
        // Opens the rules page. The H5 base URL is built once from the first configured domain,
        // replaced by the stored config value when present, and cached in HttpConfig for later
        // use.
        backImage.setThrottleClick(500L) {
            var h5BaseUrl = HttpConfig.h5BaseUrl
            if (h5BaseUrl == null) {
                h5BaseUrl = String.format("https://h5.%s/", DomainConfig.domains[0])
                val configuredUrl = ConfigStore.getString("domain_config.Base_H5_INAPP_Url", h5BaseUrl)
                if (configuredUrl != null) {
                    h5BaseUrl = configuredUrl
                }
                HttpConfig.h5BaseUrl = h5BaseUrl
            }
            Router.navigateWithParams(
                "/model_base_common/H5WebActivity",
                "title", "",
                "url", h5BaseUrl + "rules/rocket-activity.html"
            )
        }
        // dismissAllowingStateLoss closes the dialog even after the host state has been saved,
        // where a plain dismiss would throw.
        ivActClose.setThrottleClick(500L) {
            dismissAllowingStateLoss()
        }
        // The record dialog comes from the router and must be a DialogFragment; showing it in the
        // child fragment manager ties it to this dialog.
        badgeImage.setThrottleClick(500L) {
            (Router.navigateForResult(
                "/model_room/RoomRocketActRecordDialog",
                "roomId", roomViewModel.roomInfo.value?.roomId ?: ""
            ) as DialogFragment).show(childFragmentManager, Any::javaClass.toString())
        }
        // Scrolls toward the previous level. No selection (-1) or the first level shows a no-more
        // toast; the selection itself changes only through the idle-state listener after the
        // scroll settles.
        iconThree.setThrottleClick(500L) {
            val layoutManager = gridList.layoutManager as LinearLayoutManager
            val centerIndex = levelAdapter.data.indexOfFirst { it.selected }
            if (centerIndex <= 0) {
                ToastUtils.showToast(getString(R.string.voiceroom_tips_no_more))
            } else {
                gridList.smoothScrollToPosition(centerIndex - 1)
            }
        }
        // Scrolls toward the next level, with a toast when nothing is selected or the last level
        // is already selected.
        iconFour.setThrottleClick(500L) {
            val layoutManager = gridList.layoutManager as LinearLayoutManager
            val centerIndex = levelAdapter.data.indexOfFirst { it.selected }
            if (centerIndex < 0 || centerIndex >= levelAdapter.itemCount - 1) {
                ToastUtils.showToast(getString(R.string.voiceroom_tips_no_more))
            } else {
                gridList.smoothScrollToPosition(centerIndex + 1)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Untitled dialog with the style named for no background, applied before the dialog is
        // created.
        setStyle(STYLE_NO_TITLE, R.style.style_no_background)
    }

    /**
     * Writes the bar value, the amount pair and the percent text; a null amount or percentage is
     * shown as "0".
     */
    private fun updateProgress(
        percent: Int,
        currentAmount: String?,
        targetAmount: String?,
        percentage: String?,
    ) = with(binding) {
        progressbar.progress = percent
        subtitleText.text = getString(
            R.string.room_rocket_popup_amount_label,
            currentAmount ?: "0",
            targetAmount ?: "0"
        )
        tvPercent.text = getString(R.string.room_rocket_popup_percent_label, percentage ?: "0")
    }

    /**
     * Tapping outside the dialog closes it.
     */
    override fun isCancelOnTouchOutside() = true
}
