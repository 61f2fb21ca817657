/*
 * Shows the user's diamond balance and a three-column grid of diamond packages. The layout is
 * inflated by hand in createBinding, which checks each required child and fails on the first one
 * missing. The balance texts come from a WalletViewModel scoped to the activity. The package list
 * and exchange result come from a WalletDiamondViewModel scoped to this fragment, and a successful
 * exchange asks the wallet model to reload. Item clicks go to an ItemChildClickDispatcher, and
 * getDiamondViewModel exposes the fragment's own model to outside callers.
 */
package com.model.room.ui.fragment

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.common.base.base.BaseFragment
import com.base.common.base.dialog.ConfirmDialog
import com.base.common.utils.ScreenUtils
import com.base.common.utils.ViewUtils
import com.base.common.widget.StatusBarView
import com.base.network.bean.UserInfoBean
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.model.room.ui.adapter.WalletDiamondAdapter
import com.model.room.ui.viewmodel.WalletDiamondViewModel
import com.model.room.ui.viewmodel.WalletViewModel
import app.ui.binding.ListCountBinding as WalletDiamondBinding
import views.ViewFinder as ChildViewFinder
class WalletDiamondFragment : BaseFragment<WalletDiamondBinding>() {
    /**
     * activityViewModels returns the same instance to every fragment of this activity that
     * requests this type.
     */
    private val walletViewModel : WalletViewModel by activityViewModels()
    private val diamondViewModel : WalletDiamondViewModel by viewModels()
    /**
     * Created with the fragment rather than in initView, so it lives as long as the fragment
     * instance and keeps the list last given to it.
     */
    val adapter = WalletDiamondAdapter()
    var redeemDialog: ConfirmDialog? = null
    override fun initView() {
        val containerLayout = binding<WalletDiamondBinding>()
        val layoutManager = GridLayoutManager(activity, 3)
        containerLayout.recyclerView.layoutManager = layoutManager
        // 12 dp is converted to pixels; with includeEdge true the grid also gets outer margins
        // equal to the inner gaps.
        val spacingDecoration = GridSpacingItemDecoration(3, ScreenUtils.dpToPx(12f), true)
        containerLayout.recyclerView.addItemDecoration(spacingDecoration)
        containerLayout.recyclerView.adapter = adapter
        val userInfo = UserInfoBean.getUserInfoCache();
        // For a gold agent the package grid is removed from layout; a null cache leaves it
        // visible.
        if(userInfo?.isGoldAgent == true){
            ViewUtils.setVisibleOrGone(containerLayout.recyclerView,false)
        }
    }
    fun isTransparentStatusBar(): Boolean {
        return true
    }
    fun onFirstVisible() {

    }

    override fun createBinding(inflater: LayoutInflater): WalletDiamondBinding {
        // With a null parent, the root's layout_ attributes from XML are not turned into layout
        // params here.
        val view = inflater.inflate(R.layout.fragment_wallet_diamond, null, false)
        // id of the first required child that is missing
        var missingId = R.id.ivDiamond
        // Children are checked in this order, and missingId is advanced before each check, so on
        // failure it holds the id that just failed; for example, if ivDiamond exists but ivDollar
        // doesn't, the exception names ivDollar.
        if (ChildViewFinder.findChildViewById(R.id.ivDiamond, view) as ImageView? != null) {
            missingId = R.id.ivDollar
            if (ChildViewFinder.findChildViewById(R.id.ivDollar, view) as ImageView? != null) {
                missingId = R.id.rvVoiceRoomDiamondTopUpList
                val recyclerView = ChildViewFinder.findChildViewById(R.id.rvVoiceRoomDiamondTopUpList, view) as RecyclerView?
                if (recyclerView != null) {
                    missingId = R.id.sbvVoiceRoomWalletBar
                    if (ChildViewFinder.findChildViewById(R.id.sbvVoiceRoomWalletBar, view) as StatusBarView? != null) {
                        missingId = R.id.tvVoiceRoomDiamond
                        val diamondText = ChildViewFinder.findChildViewById(R.id.tvVoiceRoomDiamond, view) as TextView?
                        if (diamondText != null) {
                            missingId = R.id.tvVoiceRoomDiamondDollar
                            val countText = ChildViewFinder.findChildViewById(R.id.tvVoiceRoomDiamondDollar, view) as TextView?
                            if (countText != null) {
                                // ivDiamond, ivDollar and the status bar must exist but are not
                                // kept; only the root, the list and the two text views are passed
                                // on.
                                return WalletDiamondBinding(view as ConstraintLayout, recyclerView, diamondText, countText)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData() {
        // Passing the fragment as owner ties these observers to the fragment's lifecycle rather
        // than to its view's.
        walletViewModel.wallet.observe(this){
            // A null wallet sets both texts to null, which a TextView shows as empty.
            binding<WalletDiamondBinding>().titleText.text = it?.diamondNum
            binding<WalletDiamondBinding>().countText.text = it?.diamondNumConvert

        }
        diamondViewModel.diamondList.observe(this){
            adapter.setList(it)

        }
        diamondViewModel.exchangeSuccess.observe(this){
            // The loading state is cleared for every result, including false or null; only true
            // triggers the wallet reload and the toast.
            showLoading(false)
            if(it == true){
                walletViewModel.loadWallet()
                ToastUtils.show(getString(R.string.voiceroom_text_redemption_successful))
            }

        }
        // Starts the package load; the result arrives through the diamondList observer above,
        // which hands it to the adapter.
        diamondViewModel.loadDiamonds()
        adapter.setOnItemClickListener(ItemChildClickDispatcher(this, 1))
    }
    /**
     * Splits spacing between neighbouring cells so that each gap across a row adds up to spacing,
     * using integer shares of spacing/spanCount per column; the cell index comes from the adapter
     * position.
     */
    class GridSpacingItemDecoration(
        private val spanCount: Int,
        private val spacing: Int,
        private val includeEdge: Boolean
    ) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view) // item position
            val column = position % spanCount // item column

            if (includeEdge) {
                // With spanCount 3 and spacing 12, columns get left/right offsets of 12/4, 8/8 and
                // 4/12: the edges are 12 and each inner gap is 4+8=12. Integer division can move a
                // pixel: spacing 10 gives column 1 offsets of 7/6, yet the gaps still sum to 10.
                outRect.left =
                    spacing - column * spacing / spanCount // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount // (column + 1) * ((1f / spanCount) * spacing)
                // Only the first row gets a top offset. Every row gets spacing below, so the last
                // row keeps a bottom margin.
                if (position < spanCount) {
                    outRect.top = spacing
                }
                outRect.bottom = spacing // item bottom
            } else {
                // Without edges, the outer sides get nothing: with spanCount 3 and spacing 12,
                // columns get 0/8, 4/4 and 8/0, still leaving 12 between neighbours.
                outRect.left = column * spacing / spanCount // column * ((1f / spanCount) * spacing)
                outRect.right =
                    spacing - (column + 1) * spacing / spanCount // spacing - (column + 1) * ((1f /  spanCount) * spacing)
                // In this mode, rows after the first get a top offset, and no row gets a bottom
                // offset.
                if (position >= spanCount) {
                    outRect.top = spacing // item top
                }
            }
        }
    }

    /**
     * Gives outside callers the fragment-scoped view model; on the JVM the method is named
     * diamondViewModelOf.
     */
    @JvmName("diamondViewModelOf")
    fun getDiamondViewModel() : WalletDiamondViewModel {
        return diamondViewModel
    }
}
