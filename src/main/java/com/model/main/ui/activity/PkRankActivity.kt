/*
 * Shows the PK ranking screen: a top-list fragment, a list of overall ranking users, and a row
 * with the current user's own rank, all fed by PkRankViewModel. loadData starts the view model's
 * loads, and the results come back through LiveData that initListener observes. Those observers
 * fill the adapter, the empty view and the own-rank row.
 */
package com.model.main.ui.activity

import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.base.BaseActivity
import com.base.common.channel.ChannelClickListener
import com.base.common.utils.DensityUtils
import com.base.common.utils.getStringById
import com.base.common.utils.ImageViewUtils.loadImageSized
import com.base.common.utils.setVisibleOrGone
import com.cheers.samer.R
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.model.main.ui.adapter.pkRanking.PkRankListAdapter
import com.model.main.ui.fragment.pkRanking.PkRankTopListFragment
import com.model.main.ui.viewmodel.pkRanking.PkRankViewModel
import databinding.ActivityPkRankBinding

@Route(path = "/model_main/PkRankActivity")
class PkRankActivity : BaseActivity<ActivityPkRankBinding>() {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    val viewModel: PkRankViewModel by viewModels()

    private val adapter =
        PkRankListAdapter()

    /**
     * init runs before the three loads; each load reports its result only through the LiveData
     * observed in initListener.
     */
    override fun loadData() {
        viewModel.init()
        viewModel.loadPkOverallRankingList()
        viewModel.loadPrePkWeekRankingData()
        viewModel.loadPkRewardConfig()
    }

    override fun createBinding(inflater: LayoutInflater): ActivityPkRankBinding {
        return ActivityPkRankBinding.inflate(inflater)
    }

    override fun initData() {
        // replace() leaves a single top-list fragment in the container, and commit() applies it
        // asynchronously.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fcvPkRankingTopList, PkRankTopListFragment()).commit()
        mBinding.rvPkRankingList.layoutManager = LinearLayoutManager(this)
        mBinding.rvPkRankingList.adapter = adapter
    }

    override fun initListener() {
        mBinding.imgTitleBack.setOnClickListener(ChannelClickListener(this, 12))
        // Both radio groups share PkRankCheckedListener and differ only by the second argument, 0
        // or 1.
        mBinding.rgPkRankingTopListCheckout.setOnCheckedChangeListener(PkRankCheckedListener(this, 0))
        mBinding.rgTab.setOnCheckedChangeListener(PkRankCheckedListener(this, 1))

        viewModel.overallRankingUsers.observe(this) { users ->
            // The empty-state view is shown only when there are no entries
            mBinding.viewEmpty.setVisibleOrGone(users.isEmpty())
            // setList replaces the whole list, so each emission fully redraws the rows.
            adapter.setList(
                users
            )
        }

        // A null userInfo leaves the avatar, name, score and rank fed with null values.
        viewModel.rankingInfo.observe(this) { userInfo ->
            mBinding.ivPkRankingListMeAvatar.loadImageSized(
                userInfo?.avatar,
                DensityUtils.dpToPx(53f),
                DensityUtils.dpToPx(53f)
            )
            mBinding.tvPkRankingListMeNickname.text = userInfo?.name
            // Only an empty string maps to text_no_data; a null integralValue makes the comparison
            // false, so null is assigned.
            mBinding.tvPkRankingListMeNumber.text =
                if (userInfo?.integralValue?.isEmpty() == true) getStringById(R.string.text_no_data) else userInfo?.integralValue
            // An empty rankIndex shows "--", but a null one is assigned as null.
            mBinding.tvPkRankingMeIndex.text = if (userInfo?.rankIndex?.isEmpty() == true) "--" else userInfo?.rankIndex
        }

        // LiveData hands an already set value to a new observer, so this can reload week data on
        // top of the call in loadData.
        viewModel.listType.observe(this) { listType ->
            if (listType != null) {
                viewModel.loadPrePkWeekRankingData()
            }
        }

        viewModel.isLoading.observe(this){
            // Comparing with true turns a null loading state into false.
            showLoading(it == true)
        }
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .navigationBarDarkIcon(false)
            .transparentStatusBar()
            .hideBar(BarHide.FLAG_SHOW_BAR)
            .statusBarColor(R.color.color_black)
            .init()
    }
}
