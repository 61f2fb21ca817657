/*
 * Shows a leaderboard screen: a stage scene with three podium slots, a scrolling list of the
 * remaining entries, a row with the viewer's own rank, and a countdown. createBinding builds the
 * binding by hand by inflating the layout and looking up each child by id. The other overrides
 * then reach the views through mBinding. RankCharmListViewModel exposes LiveData for the list, the
 * top three, the viewer's rank, the countdown text and the loading state, and observeData pushes
 * each one into its views. initListener asks the view model for the "DAY" period and starts the
 * countdown.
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
import com.base.common.utils.DensityUtils
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.ViewUtils
import com.base.common.widget.MarqueeTextView
import com.base.common.widget.MySvgaImageView
import com.base.common.widget.PalaceRankLayout
import com.base.common.widget.RankCountDownLayout
import com.base.common.widget.RankPeriodSelector
import com.cheers.samer.R
import com.model.login.ui.activity.RadioCheckedChangeListener as TabCheckedListener
import com.model.main.ui.adapter.RankCharmListItemAdapter
import com.model.main.ui.viewmodel.RankCharmListViewModel
import drarotia.RankRichListUser
import app.ui.binding.PalaceRankBinding as RankCharmBinding
import views.ViewFinder
class RankCharmListFragment : BaseFragment<RankCharmBinding>() {

    /**
     * viewModels() scopes the view model to this fragment, so the same instance survives
     * configuration changes while the fragment lives.
     */
    private val viewModelLazy: RankCharmListViewModel by viewModels()
    /**
     * Public read-only access to the same instance as viewModelLazy.
     */
    val viewModel get() = viewModelLazy
    /**
     * One adapter per fragment instance; initView attaches it to rvRichList and the richList
     * observer refills it.
     */
    private val adapter = RankCharmListItemAdapter()

    override fun createBinding(inflater: LayoutInflater): RankCharmBinding {
        // Inflated with no parent, so the root is not attached to any container here; it becomes
        // the binding's root view.
        val view = inflater.inflate(
            R.layout.fragment_rank_charm_list,
            null, false
        )

        //按ID查找布局中的控件，缺少时抛出异常
        fun find(id: Int): View {
            // Returns the child with this id, or throws NullPointerException naming the resource,
            // so a layout lacking a required view fails during inflation rather than on first use.
            val found: View? = ViewFinder.findChildView(id, view)
            return found ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )
        }

        find(R.id.bgNo3) as ImageView
        find(R.id.bgView) as ImageView
        val clMineInfo = find(R.id.clMineInfo) as ConstraintLayout
        find(R.id.goldIcon) as ImageView
        find(R.id.goldIcon1) as ImageView
        find(R.id.goldIcon2) as ImageView
        find(R.id.goldIcon3) as ImageView
        find(R.id.goldViewGroup) as ConstraintLayout
        val imgMineAvatar = find(R.id.imgMineAvatar) as ImageView
        find(R.id.ivRankingBottom) as ImageView
        find(R.id.ivRankingTop1) as MySvgaImageView
        find(R.id.ivRankingTop2) as MySvgaImageView
        find(R.id.ivRankingTop3) as MySvgaImageView
        find(R.id.ivRichListRide) as ImageView
        val llRankCharmTopCountDown = find(R.id.llRankCharmTopCountDown) as RankCountDownLayout
        find(R.id.llRankRichTopCountDown) as RankCountDownLayout
        find(R.id.radioDay) as RadioButton
        find(R.id.radioMonth) as RadioButton
        find(R.id.radioWeek) as RadioButton
        val rankPeriodSelector = find(R.id.rankPeriodSelector) as RankPeriodSelector
        val rankScene = find(R.id.rankScene) as ImageView
        val rankStage = find(R.id.rankStage)
        find(R.id.rankTop1ScoreGroup) as ConstraintLayout
        find(R.id.rankTop2ScoreGroup) as ConstraintLayout
        find(R.id.rankTop3ScoreGroup) as ConstraintLayout
        val rgRankType = find(R.id.rgRankType) as RadioGroup
        val rvRichList = find(R.id.rvRichList) as RecyclerView
        val rvTop1 = find(R.id.rvTop1) as ImageView
        val rvTop2 = find(R.id.rvTop2) as ImageView
        val rvTop3 = find(R.id.rvTop3) as ImageView
        val tvGoldTop1 = find(R.id.tvGoldTop1) as TextView
        val tvGoldTop2 = find(R.id.tvGoldTop2) as TextView
        val tvGoldTop3 = find(R.id.tvGoldTop3) as TextView
        val tvMine = find(R.id.tvMine) as TextView
        val tvMineGold = find(R.id.tvMineGold) as TextView
        val tvMineName = find(R.id.tvMineName) as MarqueeTextView
        val tvTop1 = find(R.id.tvTop1) as MarqueeTextView
        val tvTop2 = find(R.id.tvTop2) as MarqueeTextView
        val tvTop3 = find(R.id.tvTop3) as MarqueeTextView

        // Arguments are positional, so their order must match the binding constructor. The root is
        // cast to PalaceRankLayout, so the layout's top element must be of that type or a
        // ClassCastException is thrown.
        return RankCharmBinding(
            view as PalaceRankLayout,
            clMineInfo, imgMineAvatar, llRankCharmTopCountDown, rankPeriodSelector, rankScene,
            rankStage, rgRankType, rvRichList, rvTop1, rvTop2,
            rvTop3, tvGoldTop1, tvGoldTop2, tvGoldTop3, tvMine,
            tvMineGold, tvMineName, tvTop1, tvTop2, tvTop3
        )
    }

    override fun onDestroyView() {
        // Released before super.onDestroyView so the binding's image view is still reachable when
        // its image is freed.
        ImageViewUtils.releaseImage(mBinding.rankScene)
        super.onDestroyView()
    }

    override fun initView() {
        mBinding.rootView.applyInsets(mBinding.clMineInfo)

        mBinding.rankPeriodSelector.attachGroup(mBinding.rgRankType)

        // In right-to-left layouts the scene image is mirrored horizontally (scaleX -1) so it
        // follows the reading direction; 1 leaves it unchanged.
        val scaleX =
            if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) -1f else 1f
        mBinding.rankScene.scaleX = scaleX
        ImageViewUtils.loadResource(mBinding.rankScene, R.mipmap.ic_rank_palace_charm_scene)

        mBinding.rvRichList.layoutManager = LinearLayoutManager(requireActivity())
        mBinding.rvRichList.adapter = adapter
        // The no-data view is inflated against rvRichList and handed to the adapter as its empty
        // view.
        val adapterNoDataBinding = NoDataBinding.inflateNoData(layoutInflater, mBinding.rvRichList)
        adapter.setEmptyView(adapterNoDataBinding.root)


    }

    override fun initEvent() {
        mBinding.rgRankType.setOnCheckedChangeListener(TabCheckedListener(this,2))

    }

    override fun observeData(owner: LifecycleOwner) {

        viewModelLazy.richList.observe(owner) {
            // Copies the emitted list into a new ArrayList so the adapter receives its own list
            // rather than the LiveData value.
            adapter.setNewData(ArrayList(it))
        }

        viewModelLazy.countDownText.observe(owner) {


            mBinding.llRankCharmTopCountDown.setText(it)

        }

        viewModelLazy.loading.observe(owner) {
            showLoading(it)
        }



        // mine may be null; the avatar, name and score then receive null, and the rank shows the
        // placeholder.
        viewModelLazy.currentRank.observe(owner) { mine: RankRichListUser? ->


            ImageViewUtils.loadImage(
                mBinding.imgMineAvatar,
                mine?.avatar,
                DensityUtils.dpToPx(50f),
                DensityUtils.dpToPx(50f)
            )

            mBinding.tvMineName.text = mine?.nickname//自己的名字

            // Example: rankIndex 7 shows "7", while rankIndex 0, a negative value or a null mine
            // shows "- -".
            if ((mine?.rankIndex
                    ?: 0) > 0) mBinding.tvMine.text =
                mine?.rankIndex.toString()//自己的排名

            else mBinding.tvMine.text = "- -"

            mBinding.tvMineGold.text = mine?.gold//自己的魅力/财富


        }
        // The three slots follow the same reset-then-fill steps with indexes 0, 1 and 2; top may
        // hold fewer than three entries.
        viewModelLazy.topThreeRanks.observe(owner) { top ->

            //第一
            top.getOrNull(0).let {
                // The reset runs even when there is no entry, because the block uses let rather
                // than ?.let. A missing slot is cleared to the default avatar and its name and
                // score are hidden. For example, a list of two entries leaves slot three with the
                // default image and gone texts, with no stale values from an earlier emission.
                mBinding.rvTop1.setImageResource(R.mipmap.ic_default_circular)
                mBinding.tvTop1.text = ""
                mBinding.tvGoldTop1.text = ""
                ViewUtils.setGoneIf(mBinding.tvGoldTop1, it == null)
                ViewUtils.setGoneIf(mBinding.tvTop1, it == null)
                it?.let {
                    ImageViewUtils.loadImage(
                        mBinding.rvTop1,
                        it.avatar,
                        DensityUtils.dpToPx(50f),
                        DensityUtils.dpToPx(50f)
                    )

                    mBinding.tvTop1.text = it.nickname//第一的名字
                    mBinding.tvGoldTop1.text = it.gold//第一的魅力/财富

                }
            }

            //第二
            top.getOrNull(1).let {
                // Same reset-then-fill as slot one, applied to index 1.
                mBinding.rvTop2.setImageResource(R.mipmap.ic_default_circular)
                mBinding.tvTop2.text = ""
                mBinding.tvGoldTop2.text = ""
                ViewUtils.setGoneIf(mBinding.tvTop2, it == null)
                ViewUtils.setGoneIf(mBinding.tvGoldTop2, it == null)
                it?.let {
                    ImageViewUtils.loadImage(
                        mBinding.rvTop2,
                        it.avatar,
                        DensityUtils.dpToPx(50f),
                        DensityUtils.dpToPx(50f)
                    )

                    mBinding.tvTop2.text = it.nickname//第二的名字

                    mBinding.tvGoldTop2.text = it.gold//第二的魅力/财富
                }
            }

            //第三
            top.getOrNull(2).let {

                // Same reset-then-fill as slot one, applied to index 2; the order of the two
                // setGoneIf calls makes no difference.
                mBinding.rvTop3.setImageResource(R.mipmap.ic_default_circular)
                mBinding.tvTop3.text = ""
                mBinding.tvGoldTop3.text = ""
                ViewUtils.setGoneIf(mBinding.tvTop3, it == null)
                ViewUtils.setGoneIf(mBinding.tvGoldTop3, it == null)
                it?.let {
                    ImageViewUtils.loadImage(
                        mBinding.rvTop3,
                        it.avatar,
                        DensityUtils.dpToPx(50f),
                        DensityUtils.dpToPx(50f)
                    )

                    mBinding.tvTop3.text = it.nickname//第三的名字

                    mBinding.tvGoldTop3.text = it.gold//第三的魅力/财富
                }
            }
        }

    }

    override fun initListener() {
        // The initial period is "DAY", requested before the countdown is started.
        viewModelLazy.setType("DAY")
        viewModelLazy.startCountDownIfNeed()
    }

}
