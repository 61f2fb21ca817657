/*
 * Serves three radio groups, chosen by index. Index 0 sets the rank period on a RoomListFragment.
 * Index 1 sets the coin transaction filter. Any other index sets the diamond transaction filter.
 * The fragment is cast to the type its index expects, so a mismatched index and fragment throws
 * ClassCastException on the first checked change. In both wallet branches, the view model's
 * filterType is written first, and then autoRefresh starts on that fragment's refresh layout.
 */
package com.model.room.ui.fragment

import android.widget.RadioGroup
import com.base.common.base.base.BaseFragment
import com.base.network.bean.DetailsFilterTypeEnum
import com.cheers.samer.R
import databinding.FragmentWalletTransactionBinding
import databinding.FragmentWalletWithdrawBinding

/**
 * 单选切换监听器
 *
 */
class RadioCheckedListener(val fragment: BaseFragment<*>, val index: Int) :
    RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (index) {
            0 -> {
                // This cast smart-casts fragment to RoomListFragment for the rest of the branch,
                // so its viewModel can be reached.
                fragment as RoomListFragment
                // 日榜，周榜，月榜
                when (checkedId) {
                    R.id.radioDay -> {
                        fragment.viewModel.onRankTypeSelected("DAY")
                    }

                    R.id.radioWeek -> {
                        fragment.viewModel.onRankTypeSelected("WEEK")
                    }

                    R.id.radioMonth -> {
                        fragment.viewModel.onRankTypeSelected("MONTH")
                    }
                }
            }

            1 -> {
                // Index 1 must be paired with a WalletCoinTransactionFragment; its binding is cast
                // to FragmentWalletTransactionBinding below.
                fragment as WalletCoinTransactionFragment
                // 币交易记录
                when (checkedId) {
                    R.id.rbVoiceRoomTransactionDetailsCoinsAll -> {
                        fragment.transactionViewModel.filterType.value = DetailsFilterTypeEnum.All
                        (fragment.getBinding() as FragmentWalletTransactionBinding).refreshLayout.autoRefresh()
                    }

                    R.id.rbVoiceRoomTransactionDetailsCoinsExpenses -> {
                        fragment.transactionViewModel.filterType.value = DetailsFilterTypeEnum.EXPENSES
                        (fragment.getBinding() as FragmentWalletTransactionBinding).refreshLayout.autoRefresh()
                    }

                    R.id.rbVoiceRoomTransactionDetailsCoinsIncome -> {
                        fragment.transactionViewModel.filterType.value = DetailsFilterTypeEnum.INCOME
                        (fragment.getBinding() as FragmentWalletTransactionBinding).refreshLayout.autoRefresh()
                    }
                }
            }

            else -> {
                // The diamond fragment's binding is cast to FragmentWalletWithdrawBinding, not the
                // transaction binding used in the coin branch.
                fragment as WalletDiamondTransactionFragment
                // 钻石交易记录
                when (checkedId) {
                    R.id.rbVoiceRoomTransactionDetailsDiamondsAll -> {
                        fragment.transactionViewModel.filterType.value = DetailsFilterTypeEnum.All
                        (fragment.getBinding() as FragmentWalletWithdrawBinding).refreshLayout.autoRefresh()
                    }

                    R.id.rbVoiceRoomTransactionDetailsDiamondsExpenses -> {
                        fragment.transactionViewModel.filterType.value = DetailsFilterTypeEnum.EXPENSES
                        (fragment.getBinding() as FragmentWalletWithdrawBinding).refreshLayout.autoRefresh()
                    }

                    R.id.rbVoiceRoomTransactionDetailsDiamondsIncome -> {
                        fragment.transactionViewModel.filterType.value = DetailsFilterTypeEnum.INCOME
                        (fragment.getBinding() as FragmentWalletWithdrawBinding).refreshLayout.autoRefresh()
                    }
                }
            }
        }
    }
}
