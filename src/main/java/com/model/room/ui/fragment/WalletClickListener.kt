/*
 * Handles clicks for three screens, chosen by the type code given at construction. Type 0 opens a
 * transaction-type filter popup under the coin transaction list's filter bar. Type 1 follows or
 * unfollows the current room. Any other value opens the first-charge dialog in the wallet. Each
 * branch casts the held fragment to the class it needs, so a listener whose type doesn't match its
 * fragment throws ClassCastException on the first click. No state is kept between clicks, and
 * every popup and adapter is built anew.
 */
package com.model.room.ui.fragment

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.common.base.base.BaseFragment
import com.base.common.base.base.NavigationHelper
import com.base.common.utils.ScreenUtils
import com.base.common.utils.getStringById
import com.base.common.widget.DismissListener
import com.base.network.bean.UserInfoBean
import com.cheers.samer.R
import com.model.room.ui.dialog.TransactionFilter
import com.model.room.ui.dialog.WalletTransactionFilterPopupWindow
import com.model.room.ui.viewmodel.RoomViewModel
import app.ui.binding.RefreshListDetailBinding
import androidx.core.widget.PopupWindowCompat
import views.ViewFinder as ChildViewFinder
class WalletClickListener(val fragment: BaseFragment<*>, val type: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when(type){
            0 -> {
                val transFragment = fragment as WalletCoinTransactionFragment
                val inflater = transFragment.layoutInflater
                val filterLayout = transFragment.binding<RefreshListDetailBinding>().filterLayout
                val viewModel = transFragment.transactionViewModel
                val listener = TransactionDismissAction(transFragment)
                // The same list instance goes to both the adapter and the click listener below, so
                // both see the rows in this order; the second value of each filter is the key that
                // goes with the choice.
                val filters = listOf(
                    TransactionFilter(
                        getStringById(R.string.text_transaction_all),
                        "ALL"
                    ),
                    TransactionFilter(
                        getStringById(R.string.text_transaction_top_up),
                        "TOP_UP"
                    ),
                    TransactionFilter(
                        getStringById(R.string.text_transaction_gift),
                        "GIFT"
                    ),
                    TransactionFilter(
                        getStringById(R.string.text_transaction_game),
                        "GAME"
                    )
                )
                // Inflated against filterLayout with attachToRoot false, so layout params come
                // from that parent while the view stays detached until the PopupWindow shows it.
                val popupView = inflater.inflate(
                    R.layout.popup_wallet_transaction_filter,
                    filterLayout, false
                )
                // The list is a required child: if the layout lacks it, the branch fails at once
                // with the resource name of the missing id rather than at a later null
                // dereference.
                val filterList = ChildViewFinder.findChildViewById(R.id.rvTransactionFilter, popupView) as RecyclerView?
                if (filterList == null) {
                    val resourceName = popupView.resources.getResourceName(R.id.rvTransactionFilter)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                // The popup layout's root must be a ConstraintLayout, or this cast throws.
                val popupRoot = popupView as ConstraintLayout
                // The last argument makes the window focusable from construction; together with
                // the outside-touchable flag, a touch outside dismisses it.
                val popupWindow = PopupWindow(
                    popupRoot,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true
                )
                popupWindow.isOutsideTouchable = true
                popupWindow.isFocusable = true
                // However the popup is dismissed, that event goes through DismissListener to the
                // TransactionDismissAction built for this fragment.
                popupWindow.setOnDismissListener(DismissListener(listener, 2))
                val adapter = WalletTransactionFilterPopupWindow.TransactionFilterAdapter()
                filterList.layoutManager = LinearLayoutManager(filterLayout.context)
                filterList.adapter = adapter
                adapter.setList(filters)
                // The click listener gets the shared view model, the same filter list and the
                // popup window itself, so a choice can reach the view model and the window from
                // one place.
                adapter.setOnItemClickListener(TransactionFilterClickListener(viewModel, 1, filters, popupWindow))
                // Anchors the popup under filterLayout with no horizontal shift and a 4 dp
                // vertical gap, aligned by Gravity.BOTTOM.
                PopupWindowCompat.showAsDropDown(
                    popupWindow, filterLayout, 0,
                    ScreenUtils.dpToPx(4f), Gravity.BOTTOM
                )
                // The filter arrow is switched to point up while the popup is open.
                transFragment.binding<RefreshListDetailBinding>().arrowImage.setImageResource(R.mipmap.ic_room_icon_theme_arrow_up)
            }
            1 -> {
                val fragment = fragment as RoomTopBarFragment
                // If the binder, its roomInfo or the roomId is null, the click does nothing.
                val eltaDex = fragment.roomViewModelLazy.value.binder
                eltaDex?.roomInfo?.let { roomInfo ->
                    roomInfo.roomId?.let { roomId ->
                        if (v!!.isSelected) {
                            // 取消收藏
                            fragment.roomViewModel.postFollow(roomId, false)
                        } else {
                            // 收藏房间
                            fragment.roomViewModel.postFollow(roomId, true)
                        }
                    }
                }
            }
            else -> {
                val walletFragment = fragment as WalletFragment
                val cache = UserInfoBean.getUserInfoCache()
                // Runs only when the cached user info exists and hasFirstCharge is true; a null
                // cache or a false flag makes the click a no-op.
                if (cache?.hasFirstCharge == true) {
                    val manager = walletFragment.childFragmentManager
                    val dialog = NavigationHelper.getFragmentByTag(
                        manager,
                        "childFragmentManager",
                        DialogFragment::class.java
                    )
                    // A new dialog is created only when the lookup returns null or a fragment that
                    // isn't added.
                    if (dialog == null || !dialog.isAdded) {
                        val fragment = NavigationHelper.navigateForObject(
                            "/model_base_common/FirstChargeDialog",
                            "null cannot be cast to non-null type androidx.fragment.app.DialogFragment"
                        ) as DialogFragment
                        // showNow commits synchronously, so the dialog is already added to the
                        // child manager when onClick returns.
                        fragment.showNow(manager, DialogFragment::class.java.name)
                    }
                }
            }
        }
    }
}
