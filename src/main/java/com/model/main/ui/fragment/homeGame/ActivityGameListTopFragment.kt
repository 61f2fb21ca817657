/*
 * Shows the hot games as a three-column grid fed by the activity-scoped ActivityGameViewModel.
 * initView sets up the grid, its spacing and an empty view on a lazily created adapter.
 * observeData pushes every hotGames emission into the adapter and registers an item click
 * listener. HotGameListAdapter checks that each child of the item layout exists, then binds each
 * game's mode name, thumbnail and number.
 */
package com.model.main.ui.fragment.homeGame

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.base.base.BaseFragment
import com.base.common.utils.DensityUtils2
import com.base.common.utils.ImageLoader
import com.base.common.utils.ScreenUtils
import com.base.network.bean.RoomGameBean as HomeGameItemBean
import com.cheers.samer.R
import com.model.main.ui.viewmodel.homeGame.ActivityGameViewModel
import app.ui.binding.ListOnlyBinding as ActivityGameListTopFragmentBinding
import garvilia.ItemActivityGameBinding
import decoration.GridSpacingItemDecoration
import views.ViewFinder as ChildViewFinder
class ActivityGameListTopFragment : BaseFragment<ActivityGameListTopFragmentBinding>() {

    /**
     * Same instance as in ActivityGameFragment, whose initListener calls getHotGamesInfo on it.
     */
    private val viewModel: ActivityGameViewModel by activityViewModels()

    /**
     * Lazy, so initView and observeData both use the single adapter created on first access.
     */
    val hotGameAdapter by lazy { HotGameListAdapter() }

    override fun initView() {
        val gridLayoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvGame.apply {
            layoutManager = gridLayoutManager
            adapter = hotGameAdapter
        }
        val spacingPx = ScreenUtils.dpToPx(12f)
        // The span count passed here must match the GridLayoutManager's 3 columns, or the spacing
        // is computed for the wrong column layout; 12dp is converted to pixels first.
        binding.rvGame.addItemDecoration(GridSpacingItemDecoration(3, spacingPx, true))
        // 使用通用空状态：传入 rvGame 作为绑定容器
        hotGameAdapter.setEmptyView(R.layout.view_empty)
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityGameListTopFragmentBinding {
        // Inflated with no parent; the binding below assumes the layout root is a
        // ConstraintLayout.
        val view = inflater.inflate(R.layout.fragment_activity_game_list_top, null, false)
        // Every required child must exist, otherwise report the missing id
        var id = R.id.iconGameListTitle
        if ((ChildViewFinder.findChildViewById(id, view) as ImageView?) != null) {
            id = R.id.rvGame
            val rvGame = ChildViewFinder.findChildViewById(id, view) as RecyclerView?
            if (rvGame != null) {
                return ActivityGameListTopFragmentBinding(view as ConstraintLayout, rvGame)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initListener() {
    }

    override fun observeData(owner: LifecycleOwner) {
        viewModel.hotGames.observe(this) { list ->
            hotGameAdapter.setList(list)
        }
        hotGameAdapter.setOnItemClickListener(ItemClickListener(this, 0))
    }

    class HotGameListAdapter : BaseBindingAdapter<HomeGameItemBean, ItemActivityGameBinding>() {
        override fun createBinding(parent: ViewGroup, viewType: Int, layoutInflater: LayoutInflater): ItemActivityGameBinding {
            val view = layoutInflater.inflate(R.layout.item_activity_game, parent, false)
            // Every required child must exist, otherwise report the missing id
            var id = R.id.gameArtwork
            if ((ChildViewFinder.findChildViewById(id, view) as ConstraintLayout?) != null) {
                id = R.id.gameNumber
                val gameNumber = ChildViewFinder.findChildViewById(id, view) as TextView?
                if (gameNumber != null) {
                    id = R.id.itemGameIcon
                    val itemGameIcon = ChildViewFinder.findChildViewById(id, view) as ImageView?
                    if (itemGameIcon != null) {
                        id = R.id.ivHotGameCover
                        if ((ChildViewFinder.findChildViewById(id, view) as ImageView?) != null) {
                            id = R.id.tvHotGameName
                            val tvHotGameName = ChildViewFinder.findChildViewById(id, view) as TextView?
                            if (tvHotGameName != null) {
                                return ItemActivityGameBinding(itemGameIcon, gameNumber, tvHotGameName, view as ConstraintLayout)
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        /**
         * item is nullable, and each field read goes through a safe call instead of skipping the
         * row.
         */
        override fun convert(helper: ViewBindingHolder, item: HomeGameItemBean?) {
            (helper.binding as ItemActivityGameBinding).gameNumber.text = "${item?.modeName} "
            ImageLoader.loadImageWithPlaceholder(
                helper.binding.itemGameIcon, item?.thumbnail,
                DensityUtils2.dpToPx(88f), DensityUtils2.dpToPx(88f), 0
            )
            // The number field goes into tvHotGameName; a null item or number leaves the text
            // empty.
            helper.binding.tvHotGameName.text = item?.number
        }
    }

}
