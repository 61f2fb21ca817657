/*
 * Shows the wallet's coin transaction list with totals, filtered by an income, expenses or all
 * tab, a coin type chosen in a popup and a date chosen in a dialog. Any change to a filter or the
 * date ends in refreshLayout.autoRefresh(), and the results arrive through
 * transactionViewModel.transactionResult. The date goes to the dialog and back through the shared
 * activity view model's micIndexLiveData, seatIndexLiveData and dayLiveData. itemCount is shared
 * between the filter handlers and the result observer, and decides whether the next result
 * replaces the list or is appended to it.
 */
package com.model.room.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import views.ViewFinder as ViewLookup
import com.base.common.base.base.BaseFragment
import com.base.common.utils.DensityUtils
import com.base.common.utils.getColorRes
import com.base.network.bean.DetailsFilterTypeEnum
import com.cheers.samer.R
import com.model.room.ui.adapter.WalletCoinDetailAdapter
import com.model.room.ui.dialog.RoomTimeSelectDialog
import com.model.room.ui.viewmodel.WalletSharedViewModel
import com.model.room.ui.viewmodel.WalletCoinTransactionViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import decoration.ListDividerDecoration
import app.binding.RoomEmptyBinding
import androidx.viewbinding.ViewBinding as LayoutBinding
import java.util.Calendar
import java.util.TimeZone
import app.ui.binding.RefreshListDetailBinding

class WalletCoinTransactionFragment : BaseFragment<LayoutBinding>(), View.OnClickListener {

    val activityViewModel: WalletSharedViewModel by activityViewModels()
    val transactionViewModel: WalletCoinTransactionViewModel by viewModels()
    /**
     * Public because the footer and header state actions reach into its loadMoreModule.
     */
    val adapter = WalletCoinDetailAdapter()
    /**
     * Zero means the next result replaces the whole list. Any other value, null included, makes
     * the observer append the result instead.
     */
    var itemCount: Int? = 0

    /**
     * Used both to compute today's date in initView and as the TIME_ID argument for the date
     * dialog, so both read the day in the same zone whatever the device's zone is.
     */
    val timeZoneId: String = "Asia/Shanghai"

    /**
     * The cast holds because createBinding returns only a RefreshListDetailBinding or throws.
     */
    val detailBinding: RefreshListDetailBinding get() = (binding as RefreshListDetailBinding)

    override fun onClick(v: View) {
        when (v.id) {
            // Before the dialog opens, the current year, month and day are copied into the shared
            // view model, so the dialog can start from the date now on screen.
            R.id.tvVoiceRoomTransactionDetailsCoinsTime -> {
                activityViewModel.run {
                    val year = transactionViewModel.year.value
                    micIndexLiveData.value = year
                    val month = transactionViewModel.month.value
                    seatIndexLiveData.value = month
                    val day = transactionViewModel.day.value
                    dayLiveData.value = day
                }
                RoomTimeSelectDialog().let {
                    it.arguments = Bundle().apply {
                        putString("TIME_ID", timeZoneId)
                    }
                    it.show(childFragmentManager, RoomTimeSelectDialog::class.java.name)
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): LayoutBinding {
        // Inflated with no parent. Each child is then checked by id, in order.
        val view = inflater.inflate(R.layout.fragment_wallet_coin_transaction, null, false)
        // id of the first required child view that could not be found
        var missingId = R.id.clInfoTop
        run {
            // The top container and the three radio buttons are only checked for presence; they
            // are not passed to the binding.
            ViewLookup.findChildViewById(R.id.clInfoTop, view) as ConstraintLayout? ?: return@run
            missingId = R.id.imgVoiceRoomTransactionDetailsArrow
            val arrowImage = ViewLookup.findChildViewById(R.id.imgVoiceRoomTransactionDetailsArrow, view) as ImageView?
                ?: return@run
            missingId = R.id.linearVoiceRoomTransferDetailsFilter
            val filterLayout = ViewLookup.findChildViewById(R.id.linearVoiceRoomTransferDetailsFilter, view) as ConstraintLayout?
                ?: return@run
            missingId = R.id.rbVoiceRoomTransactionDetailsCoinsAll
            ViewLookup.findChildViewById(R.id.rbVoiceRoomTransactionDetailsCoinsAll, view) as RadioButton? ?: return@run
            missingId = R.id.rbVoiceRoomTransactionDetailsCoinsExpenses
            ViewLookup.findChildViewById(R.id.rbVoiceRoomTransactionDetailsCoinsExpenses, view) as RadioButton? ?: return@run
            missingId = R.id.rbVoiceRoomTransactionDetailsCoinsIncome
            ViewLookup.findChildViewById(R.id.rbVoiceRoomTransactionDetailsCoinsIncome, view) as RadioButton? ?: return@run
            missingId = R.id.rgVoiceRoomTransactionDetailsCoins
            val tabGroup = ViewLookup.findChildViewById(R.id.rgVoiceRoomTransactionDetailsCoins, view) as RadioGroup?
                ?: return@run
            missingId = R.id.rvVoiceRoomTransactionDetailsCoins
            val recyclerView = ViewLookup.findChildViewById(R.id.rvVoiceRoomTransactionDetailsCoins, view) as RecyclerView?
                ?: return@run
            missingId = R.id.srlVoiceRoomTransactionDetailsCoins
            val refreshLayout = ViewLookup.findChildViewById(R.id.srlVoiceRoomTransactionDetailsCoins, view) as SmartRefreshLayout?
                ?: return@run
            missingId = R.id.tvVoiceRoomTransactionDetailsArrow
            val filterText = ViewLookup.findChildViewById(R.id.tvVoiceRoomTransactionDetailsArrow, view) as TextView?
                ?: return@run
            missingId = R.id.tvVoiceRoomTransactionDetailsCoinsExpenses
            val subtitleText = ViewLookup.findChildViewById(R.id.tvVoiceRoomTransactionDetailsCoinsExpenses, view) as TextView?
                ?: return@run
            missingId = R.id.tvVoiceRoomTransactionDetailsCoinsIncome
            val priceText = ViewLookup.findChildViewById(R.id.tvVoiceRoomTransactionDetailsCoinsIncome, view) as TextView?
                ?: return@run
            missingId = R.id.tvVoiceRoomTransactionDetailsCoinsTime
            val timeText = ViewLookup.findChildViewById(R.id.tvVoiceRoomTransactionDetailsCoinsTime, view) as TextView?
                ?: return@run
            return RefreshListDetailBinding(
                view as ConstraintLayout,
                arrowImage,
                filterLayout,
                tabGroup,
                recyclerView,
                refreshLayout,
                filterText,
                subtitleText,
                priceText,
                timeText
            )
        }
        // Reached only when some lookup returned null, because a full set of views returns from
        // inside run.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun initListener() {
        // Without a context the tint falls back to a fixed color parsed from hex.
        val arrowColor = context?.let { getColorRes(R.color.color_primary, it) } ?: Color.parseColor("#06FFC0")
        detailBinding.arrowImage.setColorFilter(arrowColor)
        // 筛选选择
        detailBinding.filterLayout.setOnClickListener {
            // The dialog gets an action that sets the arrow image back to its down icon.
            CoinTypeFilterSelectDialog(ArrowDownAction(this))
                .show(childFragmentManager, CoinTypeFilterSelectDialog::class.java.name)
        }
        // 时间筛选
        detailBinding.timeText.setOnClickListener(this)

        // Any id other than income or expenses, including a cleared group, selects All.
        detailBinding.tabGroup.setOnCheckedChangeListener { group, checkId ->
            when (checkId) {
                R.id.rbVoiceRoomTransactionDetailsCoinsIncome -> {
                    transactionViewModel.filterType.value = DetailsFilterTypeEnum.INCOME
                }
                R.id.rbVoiceRoomTransactionDetailsCoinsExpenses -> {
                    transactionViewModel.filterType.value = DetailsFilterTypeEnum.EXPENSES
                }
                else -> {
                    transactionViewModel.filterType.value = DetailsFilterTypeEnum.All
                }
            }
            // Resetting the count and clearing the adapter makes the next result replace the list,
            // not add to the rows of the old filter.
            itemCount = 0
            adapter.setList(ArrayList())
            detailBinding.refreshLayout.autoRefresh()
        }

        // Pull to refresh and load more each get their own WalletCoinTransactionListener built on
        // this fragment.
        detailBinding.refreshLayout.setOnRefreshListener(WalletCoinTransactionListener(this))

        // 刷新设置
        adapter.loadMoreModule.setOnLoadMoreListener(
            WalletCoinTransactionListener(this)
        )
    }

    override fun initView() {
        // 初始化时间
        val calendar = Calendar.getInstance(TimeZone.getTimeZone(timeZoneId))
        transactionViewModel.year.value = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from zero, so the first month gives 0 here and is stored as 1.
        transactionViewModel.month.value = calendar.get(Calendar.MONTH) + 1
        transactionViewModel.day.value = calendar.get(Calendar.DATE)
        // The parts are not zero-padded, so month 3 shows as "3" and not "03".
        val text = "${transactionViewModel.year.value}-${transactionViewModel.month.value}-${transactionViewModel.day.value}"
        detailBinding.timeText.text = text
        detailBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        detailBinding.recyclerView.adapter = adapter
        // Sets the starting filter to match the tab group's default before the first load in
        // initData.
        transactionViewModel.filterType.value = DetailsFilterTypeEnum.All
        val bgColor = Color.parseColor("#FFFFFF")
        // Radius, divider thickness and padding are given to the decoration in pixels, converted
        // from 8, 1 and 12 dp.
        val radius = DensityUtils.dp2px(requireContext(), 8f)
        val dividerThickness = DensityUtils.dp2px(requireContext(), 1f)
        val dividerColor = Color.parseColor("#E5E5E5")
        val padding = DensityUtils.dp2px(requireContext(), 12f)
        detailBinding.recyclerView.addItemDecoration(
            ListDividerDecoration(
                bgColor,
                radius,
                dividerThickness,
                dividerColor,
                padding
            )
        )
    }

    override fun initData() {
        transactionViewModel.coinTypeFilter.observe(this) {
            // Refreshes only when the chosen name differs from the one shown, so a repeat of the
            // same value does not reload the list.
            if (it != null && it.name != detailBinding.filterText.text.toString()) {
                detailBinding.filterText.text = it.name
                detailBinding.refreshLayout.autoRefresh()
            }
        }
        activityViewModel.playingLiveData.observe(this) {
            // The date is copied back only when playingLiveData is true and progressLiveData holds
            // exactly 0. A null progress does not match.
            if (it == true && activityViewModel.progressLiveData.value == 0) {
                transactionViewModel.run {
                    year.value = activityViewModel.micIndexLiveData.value
                    month.value = activityViewModel.seatIndexLiveData.value
                    day.value = activityViewModel.dayLiveData.value
                    val text = "${transactionViewModel.year.value}-${transactionViewModel.month.value}-${transactionViewModel.day.value}"
                    detailBinding.timeText.text = text
                    detailBinding.refreshLayout.autoRefresh()
                    // Setting the flag back to false keeps this observer from applying the same
                    // date again when it receives the value a second time.
                    activityViewModel.playingLiveData.value = false
                }
            }
        }
        transactionViewModel.transactionResult.observe(this) {
            // The totals are shown for every result, whether it fills the first page or a later
            // one.
            detailBinding.subtitleText.text = String.format(getString(R.string.voiceroom_text_expenses_format), it?.totalExpenses)
            detailBinding.priceText.text = String.format(getString(R.string.voiceroom_text_income_format), it?.totalIncomes)
            detailBinding.refreshLayout.finishRefresh(true)
            // For the first page, the list is replaced. A non-empty list gets a rounded background
            // and wraps its content. An empty one is filled with a flat color and stretched to the
            // parent, so the empty view covers the area.
            if (itemCount?.equals(0) == true) {
                adapter.setList(it?.list)
                if (!it?.list.isNullOrEmpty()) {
                    detailBinding.recyclerView.setBackgroundResource(R.drawable.draw_round_ffffff_r8)
                    detailBinding.recyclerView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                } else {
                    val color = getColorRes(R.color.color_voice_f2f2f2, requireContext())
                    detailBinding.recyclerView.setBackgroundColor(color)
                    detailBinding.recyclerView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                }
            } else {
                // Later pages are appended. A null result or a null list leaves the adapter
                // unchanged.
                if (it != null) {
                    val list = it.list
                    if (list != null) {
                        adapter.addData(list)
                    }
                }
            }
            // Empty
            if (adapter.emptyLayout == null) {
                // The empty view is inflated and attached only once, on the first result. After
                // that the adapter reuses it.
                val emptyLayout = RoomEmptyBinding.inflate(layoutInflater, detailBinding.recyclerView)
                emptyLayout.emptyText.text = getString(R.string.voiceroom_text_no_transactions)
                emptyLayout.emptyImage.setImageResource(R.mipmap.ic_empty_list)
                adapter.setEmptyView(emptyLayout.root)
            }
            // The count is taken from data after every result and decides the branch for
            // the next one.
            itemCount = adapter.data.size
        }

        // Starts the first load after the observers are registered, and after initView has set the
        // date and the All filter.
        detailBinding.refreshLayout.autoRefresh()
    }
}
