/*
 * Shows the room's ranking in a vertical banner that pages between a "No.N" label and a gold
 * value, and opens RoomRankDialog when ivRankingListFg is tapped. createBinding looks up the
 * required views, and initView installs RankBannerAdapter. initData observes rankingChange and
 * roomInfo, and both feed updateRankBanner, which sizes the banner to its widest text before
 * setting the data. The ViewModel comes from VoiceRoomViewModelLazy, which also copies the
 * activity's binderLiveData into it on first access.
 */
package com.model.room.ui.fragment.voiceroomTopBar

import android.text.TextPaint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import banneradapter.BaseBannerAdapter
import banneradapter.BindingHolder
import views.ViewFinder
import com.base.common.base.base.BaseFragment
import com.base.common.utils.ScreenUtils
import com.base.common.view.videoPhotoView.ClickUtils
import com.cheers.samer.R
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.dialog.RoomRankDialog
import com.youth.banner.Banner
import app.ui.binding.BannerLayoutBinding as RoomTopBarNormalBinding
import app.ui.binding.TextBinding
import topbarmodel.RoomTopBarViewModel

class RoomTopBarNormalFragment : BaseFragment<ViewBinding>() {

    private val viewModelLazy = VoiceRoomViewModelLazy(this)
    /**
     * Measures the banner texts at 12dp. updateRankBanner uses the measured widths to set the
     * banner width.
     */
    private val textPaint = TextPaint().apply {
        textSize = ScreenUtils.dp(12f).toFloat()
    }
    /**
     * Extra width added on top of the widest measured text.
     */
    private val padding = ScreenUtils.dp(8f)
    override fun createBinding(layoutInflater: LayoutInflater): ViewBinding {
        val view = layoutInflater.inflate(R.layout.fragment_room_top_bar_normal, null, false)
        // Tracks which lookup is in progress, so that the exception names the first required view
        // that was not found.
        var missingId = R.id.bannerRanking
        val bannerRanking = ViewFinder.findChildViewById(R.id.bannerRanking, view) as Banner<*, *>?
        if (bannerRanking != null) {
            missingId = R.id.ivRankingList
            // ivRankingList is only checked for presence. The binding does not keep it.
            if ((ViewFinder.findChildViewById(R.id.ivRankingList, view) as ImageView?) != null) {
                missingId = R.id.ivRankingListFg
                val ivRankingListFg = ViewFinder.findChildViewById(R.id.ivRankingListFg, view)
                if (ivRankingListFg != null) {
                    return RoomTopBarNormalBinding(view as ConstraintLayout, bannerRanking, ivRankingListFg)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView() {
        val binding = binding as RoomTopBarNormalBinding
        binding.bannerRanking
            .setAdapter(RankBannerAdapter())
            .setOrientation(Banner.VERTICAL)
            .addBannerLifecycleObserver(this)

    }

    override fun initListener() {
        val binding = binding as RoomTopBarNormalBinding
        ClickUtils.throttleClick(binding.ivRankingListFg, 500) {
            RoomRankDialog().show(parentFragmentManager, "VoiceRoomRankingDialogFragment")
        }
    }

    override fun initData() {
        val viewModel = viewModelLazy.value
        // Both observers apply the same fallbacks, so whichever source posts last decides what the
        // banner shows.
        viewModel.rankingChange.observe(this) {
            it?.let {
                // A missing rank becomes Int.MAX_VALUE, which is outside 1..50, so no rank entry
                // is shown. A missing goldValue shows "0".
                val rank = it.rank ?: Int.MAX_VALUE
                val rankText = it.goldValue ?: "0"
                updateRankBanner(rank, rankText)
            }
        }
        viewModel.roomInfo.observe(this) {
            it?.let {

                val rank = it.rank ?: Int.MAX_VALUE
                val rankText = it.goldValue ?: "0"
                updateRankBanner(rank, rankText)
            }
        }
    }

    private fun updateRankBanner(
        rank: Int,
        rankText: String?
    ) {
        val datas = arrayListOf<String>()
        // Adds the rank label only for ranks 1 to 50. For example, rank 7 gives ["No.7",
        // rankText], while rank 51 gives only [rankText].
        if (rank in 1..50) {
            datas.add("No.$rank")
        }
        datas.add(rankText ?: "")
        // Width is the widest text in pixels, but never less than 39dp. For example, with texts
        // measuring 30 and 60 px and 39dp equal to 117 px, the width is 117.
        val width = (datas.maxOfOrNull { textPaint.measureText(it).toInt() } ?: 0)
            .coerceAtLeast(ScreenUtils.dp(39f))
        val binding = binding as RoomTopBarNormalBinding
        val banner = binding.bannerRanking
        banner.layoutParams.width = width + padding
        // Reassigning the same params object makes the view request a new layout with the changed
        // width.
        banner.layoutParams = banner.layoutParams
        binding.bannerRanking.setDatas(datas)
    }

    class RankBannerAdapter : BaseBannerAdapter<String, BindingHolder<TextBinding>>() {

        override fun onBindView(
            holder: BindingHolder<TextBinding>?,
            data: String?,
            position: Int,
            size: Int
        ) {
            // Each banner page holds one string, shown in the item's tvRank view.
            holder?.binding?.text?.text = data
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            group: ViewGroup
        ): BindingHolder<TextBinding> {
            val view = inflater.inflate(R.layout.view_room_rank_data, group, false)
            val tvRank = ViewFinder.findChildViewById(R.id.tvRank, view) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.tvRank)
                )
            return BindingHolder(TextBinding(view as ConstraintLayout, tvRank))
        }
    }

    /**
     * Caches the ViewModel on first access. That first access needs the host to be a RoomActivity;
     * the binder is observed for the fragment's lifetime.
     */
    class VoiceRoomViewModelLazy(private val fragment: Fragment) : Lazy<RoomTopBarViewModel> {
        private var viewModel: RoomTopBarViewModel? = null

        override val value: RoomTopBarViewModel
            get() {
                // Casts the activity before the cache check, so a host that is not a RoomActivity
                // throws a ClassCastException even when a ViewModel is already cached. The binder
                // observer is registered only on the first access. A null binder calls
                // clearBinder.
                val activity = fragment.requireActivity() as RoomActivity
                val _viewModel = viewModel
                if (_viewModel != null){
                    return _viewModel
                }

                // Scoped to the fragment's own ViewModelStore, not the activity's.
                val viewModel = ViewModelProvider(
                    fragment.viewModelStore, fragment.defaultViewModelProviderFactory
                ).get(RoomTopBarViewModel::class.java)

                activity.viewModel.binderLiveData.observe(fragment) {
                    if (it == null) {
                        viewModel.clearBinder()
                    } else {
                        viewModel.binder = it
                    }
                }
                this.viewModel = viewModel
                return viewModel
            }

        override fun isInitialized(): Boolean = throw NullPointerException()
    }
}
