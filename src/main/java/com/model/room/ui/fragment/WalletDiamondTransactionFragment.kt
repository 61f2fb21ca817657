/*
 * Shows one day's diamond transactions with expense and income totals, a date picker and a list
 * that supports pull-to-refresh and load-more. initView seeds the date from the current calendar
 * day and sets up the list. initListener wires the radio group, date text, refresh and load-more,
 * and initData observes results and starts the first refresh. The picked date travels through the
 * activity-scoped WalletSharedViewModel: onClick writes the current date there before opening
 * RoomTimeSelectDialog, and an observer copies it back and refreshes. Each transactionResult
 * either replaces or extends the list depending on previousCount, which holds the adapter size
 * after each result.
 */
package com.model.room.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.common.base.base.BaseFragment
import com.base.common.utils.DensityUtils
import com.base.common.utils.getColorRes
import com.base.network.bean.DetailsFilterTypeEnum
import com.cheers.samer.R
import com.model.room.ui.adapter.WalletDiamondDetailAdapter
import com.model.room.ui.dialog.RoomTimeSelectDialog
import com.model.room.ui.viewmodel.WalletDiamondTransactionViewModel
import com.model.room.ui.viewmodel.WalletSharedViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.binding.RoomEmptyBinding
import app.ui.binding.RefreshListBinding3
import decoration.ItemDividerDecoration
import java.util.Calendar
import java.util.TimeZone

class WalletDiamondTransactionFragment :
    BaseFragment<RefreshListBinding3>(), View.OnClickListener {

    /**
     * Activity scope lets this fragment and others in the same activity read and write the same
     * date fields and flags.
     */
    private val sharedViewModel by activityViewModels<WalletSharedViewModel>()
    val transactionViewModel by viewModels<WalletDiamondTransactionViewModel>()
    /**
     * Created with the fragment, not the view; both listener classes and initData reach it through
     * this public field.
     */
    val detailAdapter = WalletDiamondDetailAdapter()

    // Item count after the last result; 0 means the next result replaces the list
    var previousCount: Int? = 0
    /**
     * One zone ID sets the initial date in initView and is also the TIME_ID argument passed to the
     * dialog, so both use the same calendar day.
     */
    private val timeZoneId = "Asia/Shanghai"

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvVoiceRoomTransactionDetailsDiamondsTime -> {
                // Year, month and day are copied into the shared fields under their existing
                // names; the observer in initData reads the same three fields back.
                sharedViewModel.micIndexLiveData.value = transactionViewModel.year.value
                sharedViewModel.seatIndexLiveData.value = transactionViewModel.month.value
                sharedViewModel.dayLiveData.value = transactionViewModel.day.value

                // Shown on childFragmentManager so the dialog belongs to this fragment; the class
                // name serves as its tag.
                val dialog = RoomTimeSelectDialog()
                val arguments = Bundle()
                arguments.putString("TIME_ID", timeZoneId)
                dialog.arguments = arguments
                dialog.show(childFragmentManager, RoomTimeSelectDialog::class.java.name)
            }
        }
    }

    override fun initView() {
        val timeZone = TimeZone.getTimeZone(timeZoneId)
        val calendar = Calendar.getInstance(timeZone)
        transactionViewModel.year.value = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so January reads 0 and is stored as 1; the day is the
        // 1-based day of the month.
        transactionViewModel.month.value = calendar.get(Calendar.MONTH) + 1
        transactionViewModel.day.value = calendar.get(Calendar.DAY_OF_MONTH)

        // There is no zero padding: month 3 and day 7 render as "3-7" after the year.
        binding.timeText.text =
            "${transactionViewModel.year.value}-${transactionViewModel.month.value}-${transactionViewModel.day.value}"

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = detailAdapter

        // The filter starts at All before initData triggers its first refresh.
        transactionViewModel.filterType.value = DetailsFilterTypeEnum.All

        // Sizes go through dp2px, so 8, 1 and 12 dp scale with screen density.
        binding.recyclerView.addItemDecoration(
            ItemDividerDecoration(
                Color.parseColor("#FFFFFF"),
                DensityUtils.dp2px(requireContext(), 8f),
                DensityUtils.dp2px(requireContext(), 1f),
                Color.parseColor("#E5E5E5"),
                DensityUtils.dp2px(requireContext(), 12f)
            )
        )
    }

    override fun createBinding(inflater: LayoutInflater): RefreshListBinding3 {
        // Inflated with no parent; the root must be a ConstraintLayout, or the cast in the else
        // branch throws ClassCastException.
        val contentView =
            inflater.inflate(
                R.layout.fragment_wallet_diamond_transaction,
                null,
                false
            )

        val radioGroup =
            contentView.findViewById<RadioGroup>(R.id.rgVoiceRoomTransactionDetailsDiamonds)
        val recyclerView =
            contentView.findViewById<RecyclerView>(R.id.rvVoiceRoomTransactionDetailsDiamonds)
        val refreshLayout =
            contentView.findViewById<SmartRefreshLayout>(R.id.srlVoiceRoomTransactionDetailsDiamonds)
        val expensesText =
            contentView.findViewById<TextView>(R.id.tvVoiceRoomTransactionDetailsDiamondsExpenses)
        val incomeText =
            contentView.findViewById<TextView>(R.id.tvVoiceRoomTransactionDetailsDiamondsIncome)
        val timeText =
            contentView.findViewById<TextView>(R.id.tvVoiceRoomTransactionDetailsDiamondsTime)

        // The first required view that the layout lacks is reported
        val missingId = when {
            // Conditions run in order, so the top container and the three radio buttons are
            // checked first; they are only checked for presence and are not passed to the binding.
            contentView.findViewById<ConstraintLayout>(R.id.clInfoTopDiamond) == null ->
                R.id.clInfoTopDiamond
            contentView.findViewById<RadioButton>(R.id.rbVoiceRoomTransactionDetailsDiamondsAll) == null ->
                R.id.rbVoiceRoomTransactionDetailsDiamondsAll
            contentView.findViewById<RadioButton>(R.id.rbVoiceRoomTransactionDetailsDiamondsExpenses) == null ->
                R.id.rbVoiceRoomTransactionDetailsDiamondsExpenses
            contentView.findViewById<RadioButton>(R.id.rbVoiceRoomTransactionDetailsDiamondsIncome) == null ->
                R.id.rbVoiceRoomTransactionDetailsDiamondsIncome
            radioGroup == null -> R.id.rgVoiceRoomTransactionDetailsDiamonds
            recyclerView == null -> R.id.rvVoiceRoomTransactionDetailsDiamonds
            refreshLayout == null -> R.id.srlVoiceRoomTransactionDetailsDiamonds
            expensesText == null -> R.id.tvVoiceRoomTransactionDetailsDiamondsExpenses
            incomeText == null -> R.id.tvVoiceRoomTransactionDetailsDiamondsIncome
            timeText == null -> R.id.tvVoiceRoomTransactionDetailsDiamondsTime
            else -> return RefreshListBinding3(
                contentView as ConstraintLayout,
                radioGroup,
                recyclerView,
                refreshLayout,
                expensesText,
                incomeText,
                timeText
            )
        }
        // Reached only when some check matched; the message gives the resource name rather than
        // the raw integer ID.
        throw NullPointerException(
            "Missing required view with ID: " + contentView.resources.getResourceName(missingId)
        )
    }

    override fun initListener() {
        binding.radioGroup.setOnCheckedChangeListener(
            RadioCheckedListener(this, 2)
        )
        binding.timeText.setOnClickListener(this)

        // Refresh and load-more each get their own WalletDiamondTransactionListener instance, both
        // bound to this fragment.
        binding.refreshLayout.setOnRefreshListener(WalletDiamondTransactionListener(this))

        detailAdapter.loadMoreModule.setOnLoadMoreListener(
            WalletDiamondTransactionListener(this)
        )
    }

    override fun initData() {
        // Acts only when the flag is true and progressLiveData is exactly 1; any other progress
        // leaves the flag set and the date unchanged.
        sharedViewModel.playingLiveData.observe(this) {
            if (it == true) {
                if (sharedViewModel.progressLiveData.value == 1) {
                    transactionViewModel.year.value = sharedViewModel.micIndexLiveData.value
                    transactionViewModel.month.value = sharedViewModel.seatIndexLiveData.value
                    transactionViewModel.day.value = sharedViewModel.dayLiveData.value

                    binding.timeText.text =
                        "${transactionViewModel.year.value}-${transactionViewModel.month.value}-${transactionViewModel.day.value}"

                    binding.refreshLayout.autoRefresh()
                    // Clearing the flag keeps a re-delivered true value, as LiveData sends its
                    // latest value again to an observer that becomes active, from applying the
                    // date and refreshing again.
                    sharedViewModel.playingLiveData.value = false
                }
            }
        }

        // Every result, whether from a refresh or a load-more, rewrites both totals and ends the
        // refresh animation.
        transactionViewModel.transactionResult.observe(this) {
            binding.titleText.text =
                String.format(
                    getString(R.string.voiceroom_text_expenses_diamonds_format),
                    it?.totalExpenses
                )
            binding.subtitleText.text =
                String.format(
                    getString(R.string.voiceroom_text_income_diamonds_format),
                    it?.totalIncomes
                )
            binding.refreshLayout.finishRefresh(true)

            // Only exactly 0 replaces; a null previousCount falls to the append branch just as a
            // positive count does. After a first page of 20 items previousCount is 20, so the next
            // result is appended, giving 40.
            if (previousCount == 0) {
                detailAdapter.setNewData(it?.list)

                // A non-empty list wraps its content on a white rounded background; an empty or
                // null list fills the parent on a grey background, giving the empty view room.
                if (it?.list?.isNotEmpty() == true) {
                    binding.recyclerView.setBackgroundResource(R.drawable.draw_round_ffffff_r8)
                    val layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    binding.recyclerView.layoutParams = layoutParams
                } else {
                    binding.recyclerView.setBackgroundColor(
                        getColorRes(R.color.color_voice_f2f2f2, requireContext())
                    )
                    val layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    binding.recyclerView.layoutParams = layoutParams
                }
            } else it?.list?.let {
                detailAdapter.addData(it)
            }

            // The empty view is built once, on the first result, and the adapter keeps it for
            // later ones.
            if (detailAdapter.emptyLayout == null) {
                val emptyBinding = RoomEmptyBinding.inflate(
                    layoutInflater,
                    binding.recyclerView
                )
                emptyBinding.emptyText.text = getString(R.string.voiceroom_text_no_transactions)
                emptyBinding.emptyImage.setImageResource(R.mipmap.ic_empty_list)
                detailAdapter.setEmptyView(emptyBinding.root)
            }

            // Recorded after either replacing or appending, so it counts every row now in the
            // adapter.
            previousCount = detailAdapter.data.size
        }

        // First load, for the seeded date and the All filter; later loads come from the listeners
        // and the date observer.
        binding.refreshLayout.autoRefresh()
    }

}
