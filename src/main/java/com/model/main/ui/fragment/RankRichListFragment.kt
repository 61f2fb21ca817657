/*
 * Shows a wealth ranking screen. It builds the view binding by hand from the inflated layout. The
 * fragment then fills the screen from the view model's LiveData: a three-slot podium, a scrolling
 * list for the remaining entries, the viewer's own row, countdown text and a loading state.
 * initListener selects the day period and starts the countdown, and the rank-type radio group
 * forwards its changes to a tab listener. onDestroyView releases the large scene image.
 */
package com.model.main.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCpBinding as NoDataBinding
import com.base.common.base.base.BaseFragment
import com.base.common.utils.DensityUtils2
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.ViewUtils
import com.base.common.widget.MarqueeTextView
import com.base.common.widget.MySvgaImageView
import com.base.common.widget.PalaceRankLayout
import com.base.common.widget.RankCountDownLayout
import com.base.common.widget.RankPeriodSelector
import com.cheers.samer.R
import com.model.login.ui.activity.RadioCheckedChangeListener as TabCheckedListener
import com.model.main.ui.adapter.RankRichListItemAdapter
import com.model.main.ui.viewmodel.RankRichListViewModel
import garvilia.PalaceRankBinding
import views.ViewFinder
class RankRichListFragment : BaseFragment<PalaceRankBinding>() {
    /**
     * Created once per fragment instance rather than per view. Each emission of bottomRanks
     * replaces its data with a fresh ArrayList copy of the list.
     */
    val adapter: RankRichListItemAdapter = RankRichListItemAdapter()

    /**
     * viewModels() scopes the view model to this fragment, so its LiveData outlives a destroyed
     * and recreated view.
     */
    val viewModel: RankRichListViewModel by viewModels()

    override fun onDestroyView() {
        // Runs before the super call, so the scene image loaded in initContentView is cleared
        // first.
        ImageViewUtils.clearImage(mBinding.rankScene)
        super.onDestroyView()
    }

    override fun initView() {
        // All view setup lives in initContentView.
        initContentView()

    }

    /**
     * Every observer writes straight into mBinding, so each one assumes the binding already exists
     * when LiveData delivers.
     */
    override fun observeData(owner: LifecycleOwner) {
        // 列表
        viewModel.bottomRanks.observe(owner) { list -> adapter.setNewData(ArrayList(list)) }
        // 倒计时
        viewModel.countDownText.observe(owner) { text -> mBinding.llRankRichTopCountDown.setText(text) }
        // loading
        viewModel.loading.observe(owner) { loading -> showLoading(loading) }

        // 个人信息
        viewModel.myRank.observe(owner) { user ->
            ImageViewUtils.loadImageWithPlaceholder(
                mBinding.imgMineAvatar,
                user?.avatar,
                DensityUtils2.dpToPx(50f),
                DensityUtils2.dpToPx(50f))
            // When user is null, the name and gold are set to null, which a TextView shows as
            // empty text.
            mBinding.tvMineName.text = user?.nickname
            // A null user or a null rankIndex falls back to 0. Any value of 0 or below shows "- -"
            // instead of a number, e.g. rankIndex 0 gives "- -" and 7 gives "7".
            val rank = user?.rankIndex ?: 0
            if (rank > 0) mBinding.tvMine.text = "${user?.rankIndex}" else mBinding.tvMine.text = "- -"
            mBinding.tvMineGold.text = user?.gold
        }

        // top3
        viewModel.topRanks.observe(owner) { topList ->
            val top1 = topList.getOrNull(0)
            // Each slot is reset before it is filled, so a shorter list cannot leave old data
            // behind. For example, a list of two entries leaves slot three with the default avatar
            // and its texts hidden.
            mBinding.rvTop1.setImageResource(R.mipmap.ic_default_circular)
            mBinding.tvTop1.text = ""
            mBinding.tvGoldTop1.text = ""
            // The name and gold views are hidden, not just blanked, when there is no entry for
            // this podium place.
            ViewUtils.setVisibleOrGone(mBinding.tvTop1, top1 != null)
            ViewUtils.setVisibleOrGone(mBinding.tvGoldTop1, top1 != null)
            if (top1 != null) {
                ImageViewUtils.loadImageWithPlaceholder(
                    mBinding.rvTop1,
                    top1.avatar,
                    DensityUtils2.dpToPx(50f),
                    DensityUtils2.dpToPx(50f))
                mBinding.tvTop1.text = top1.nickname
                mBinding.tvGoldTop1.text = top1.gold
            }

            // Second place follows the same reset-then-fill steps, driven by index 1.
            val top2 = topList.getOrNull(1)
            mBinding.rvTop2.setImageResource(R.mipmap.ic_default_circular)
            mBinding.tvTop2.text = ""
            mBinding.tvGoldTop2.text = ""
            ViewUtils.setVisibleOrGone(mBinding.tvTop2, top2 != null)
            ViewUtils.setVisibleOrGone(mBinding.tvGoldTop2, top2 != null)
            if (top2 != null) {
                ImageViewUtils.loadImageWithPlaceholder(
                    mBinding.rvTop2,
                    top2.avatar,
                    DensityUtils2.dpToPx(50f),
                    DensityUtils2.dpToPx(50f))
                mBinding.tvTop2.text = top2.nickname
                mBinding.tvGoldTop2.text = top2.gold
            }

            // Third place uses index 2. Entries from index 3 on are not drawn here.
            val top3 = topList.getOrNull(2)
            mBinding.rvTop3.setImageResource(R.mipmap.ic_default_circular)
            mBinding.tvTop3.text = ""
            mBinding.tvGoldTop3.text = ""
            ViewUtils.setVisibleOrGone(mBinding.tvTop3, top3 != null)
            ViewUtils.setVisibleOrGone(mBinding.tvGoldTop3, top3 != null)
            if (top3 != null) {
                ImageViewUtils.loadImageWithPlaceholder(
                    mBinding.rvTop3,
                    top3.avatar,
                    DensityUtils2.dpToPx(50f),
                    DensityUtils2.dpToPx(50f))
                mBinding.tvTop3.text = top3.nickname
                mBinding.tvGoldTop3.text = top3.gold
            }
        }
    }

    /**
     * Inflated with a null parent, so the root gets no layout params from a container. Views are
     * checked in a fixed order. `id` always holds the ID being checked. On the first miss,
     * return@run leaves the block and the code falls through to the throw below. Some views are
     * only checked for presence and are never passed to the binding.
     */
    override fun createBinding(inflater: LayoutInflater): PalaceRankBinding {
        val view = inflater.inflate(R.layout.fragment_rank_rich_list, null, false)
        // Starts at the first checked ID, so a miss on that very first view still reports the
        // right name.
        var id = R.id.bgNo3
        // 逐个查找必需的子 View，缺失时记下其 ID 并抛出异常
        run {
            if (ViewFinder.findById(R.id.bgNo3, view) as ImageView? == null) return@run
            id = R.id.bgView
            if (ViewFinder.findById(R.id.bgView, view) as ImageView? == null) return@run
            id = R.id.clMineInfo
            val clMineInfo = ViewFinder.findById(R.id.clMineInfo, view) as ConstraintLayout? ?: return@run
            id = R.id.goldIcon
            if (ViewFinder.findById(R.id.goldIcon, view) as ImageView? == null) return@run
            id = R.id.goldIcon1
            if (ViewFinder.findById(R.id.goldIcon1, view) as ImageView? == null) return@run
            id = R.id.goldIcon2
            if (ViewFinder.findById(R.id.goldIcon2, view) as ImageView? == null) return@run
            id = R.id.goldIcon3
            if (ViewFinder.findById(R.id.goldIcon3, view) as ImageView? == null) return@run
            id = R.id.goldViewGroup
            if (ViewFinder.findById(R.id.goldViewGroup, view) as ConstraintLayout? == null) return@run
            id = R.id.imgMineAvatar
            val imgMineAvatar = ViewFinder.findById(R.id.imgMineAvatar, view) as ImageView? ?: return@run
            id = R.id.ivRankingBottom
            if (ViewFinder.findById(R.id.ivRankingBottom, view) as ImageView? == null) return@run
            id = R.id.ivRankingTop1
            if (ViewFinder.findById(R.id.ivRankingTop1, view) as MySvgaImageView? == null) return@run
            id = R.id.ivRankingTop2
            if (ViewFinder.findById(R.id.ivRankingTop2, view) as MySvgaImageView? == null) return@run
            id = R.id.ivRankingTop3
            if (ViewFinder.findById(R.id.ivRankingTop3, view) as MySvgaImageView? == null) return@run
            id = R.id.ivRichListRide
            if (ViewFinder.findById(R.id.ivRichListRide, view) as ImageView? == null) return@run
            id = R.id.llRankRichTopCountDown
            val llRankRichTopCountDown =
                ViewFinder.findById(R.id.llRankRichTopCountDown, view) as RankCountDownLayout? ?: return@run
            id = R.id.radioDay
            if (ViewFinder.findById(R.id.radioDay, view) as RadioButton? == null) return@run
            id = R.id.radioMonth
            if (ViewFinder.findById(R.id.radioMonth, view) as RadioButton? == null) return@run
            id = R.id.radioWeek
            if (ViewFinder.findById(R.id.radioWeek, view) as RadioButton? == null) return@run
            id = R.id.rankPeriodSelector
            val rankPeriodSelector =
                ViewFinder.findById(R.id.rankPeriodSelector, view) as RankPeriodSelector? ?: return@run
            id = R.id.rankScene
            val rankScene = ViewFinder.findById(R.id.rankScene, view) as ImageView? ?: return@run
            id = R.id.rankStage
            // Unlike the other lookups, this one has no cast, so any View type is accepted.
            val rankStage = ViewFinder.findById(R.id.rankStage, view) ?: return@run
            id = R.id.rankTop1ScoreGroup
            if (ViewFinder.findById(R.id.rankTop1ScoreGroup, view) as ConstraintLayout? == null) return@run
            id = R.id.rankTop2ScoreGroup
            if (ViewFinder.findById(R.id.rankTop2ScoreGroup, view) as ConstraintLayout? == null) return@run
            id = R.id.rankTop3ScoreGroup
            if (ViewFinder.findById(R.id.rankTop3ScoreGroup, view) as ConstraintLayout? == null) return@run
            id = R.id.rgRankType
            val rgRankType = ViewFinder.findById(R.id.rgRankType, view) as RadioGroup? ?: return@run
            id = R.id.rvRichList
            val rvRichList = ViewFinder.findById(R.id.rvRichList, view) as RecyclerView? ?: return@run
            id = R.id.rvTop1
            val rvTop1 = ViewFinder.findById(R.id.rvTop1, view) as ImageView? ?: return@run
            id = R.id.rvTop2
            val rvTop2 = ViewFinder.findById(R.id.rvTop2, view) as ImageView? ?: return@run
            id = R.id.rvTop3
            val rvTop3 = ViewFinder.findById(R.id.rvTop3, view) as ImageView? ?: return@run
            id = R.id.tvGoldTop1
            val tvGoldTop1 = ViewFinder.findById(R.id.tvGoldTop1, view) as TextView? ?: return@run
            id = R.id.tvGoldTop2
            val tvGoldTop2 = ViewFinder.findById(R.id.tvGoldTop2, view) as TextView? ?: return@run
            id = R.id.tvGoldTop3
            val tvGoldTop3 = ViewFinder.findById(R.id.tvGoldTop3, view) as TextView? ?: return@run
            id = R.id.tvMine
            val tvMine = ViewFinder.findById(R.id.tvMine, view) as TextView? ?: return@run
            id = R.id.tvMineGold
            val tvMineGold = ViewFinder.findById(R.id.tvMineGold, view) as TextView? ?: return@run
            id = R.id.tvMineName
            val tvMineName = ViewFinder.findById(R.id.tvMineName, view) as MarqueeTextView? ?: return@run
            id = R.id.tvTop1
            val tvTop1 = ViewFinder.findById(R.id.tvTop1, view) as MarqueeTextView? ?: return@run
            id = R.id.tvTop2
            val tvTop2 = ViewFinder.findById(R.id.tvTop2, view) as MarqueeTextView? ?: return@run
            id = R.id.tvTop3
            val tvTop3 = ViewFinder.findById(R.id.tvTop3, view) as MarqueeTextView? ?: return@run
            // Because run is inline, this return leaves createBinding itself. It is reached only
            // when every lookup succeeded. A root that is not a PalaceRankLayout fails at this
            // cast, not at the missing-view throw.
            return PalaceRankBinding(
                view as PalaceRankLayout,
                clMineInfo, imgMineAvatar, llRankRichTopCountDown, rankPeriodSelector, rankScene,
                rankStage, rgRankType, rvRichList, rvTop1, rvTop2,
                rvTop3, tvGoldTop1, tvGoldTop2, tvGoldTop3, tvMine,
                tvMineGold, tvMineName, tvTop1, tvTop2, tvTop3)
        }
        // Turns the numeric ID of the missing view into its resource name for the exception
        // message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initEvent() {
        // Changes in rgRankType are sent to the listener built from this fragment and the value 3.
        // rankPeriodSelector is also attached to this same group in initContentView.
        mBinding.rgRankType.setOnCheckedChangeListener(TabCheckedListener(this, 3))

    }

    override fun initListener() {
        // setType runs before startCountDownIfNeed, so the day period is in place when the
        // countdown check happens.
        viewModel.apply {
            setType("DAY")
            startCountDownIfNeed()
        }
    }

    private fun initContentView() {
        mBinding.apply {
            // Insets are applied through the root layout to the content container.
            rootView.applyInsets(contentConstraintLayout)
            // Links the period selector to the same radio group that drives the tab listener.
            rankPeriodSelector.attachGroup(rgRankType)
            val direction = resources.configuration.layoutDirection
            // Mirrors the scene horizontally in right-to-left layouts: a scaleX of -1 flips it,
            // and 1 keeps it as drawn.
            val angle = if (direction == View.LAYOUT_DIRECTION_RTL) -1f else 1f
            rankScene.scaleX = angle
            // This is the image that onDestroyView clears.
            ImageViewUtils.loadResourceImage(rankScene, R.mipmap.ic_rank_palace_wealth_scene)
            // The layout manager is built from the activity context and uses the default vertical
            // orientation.
            val layoutManager = LinearLayoutManager(requireActivity())
            rvRichList.layoutManager = layoutManager
            rvRichList.adapter = adapter
            // The empty view is inflated against rvRichList as its parent and handed to the
            // adapter for when the list has no entries.
            val noDataBinding = NoDataBinding.inflateNoData(layoutInflater, rvRichList)
            adapter.setEmptyView(noDataBinding.root)
        }
    }
}
