/*
 * One radio-group listener is shared by several screens, and type chooses the branch: 0 sex
 * selection, 1 rank page tabs, 2 and 3 charm and rich list periods, 4 room rank periods, 5 gift
 * quantity, and any other type the lucky-bag coin and gift tabs. Each branch casts target to the
 * screen class it serves, so a type paired with the wrong target throws ClassCastException. In
 * branches 0, 2, 3 and 4, a checked id that is not listed changes nothing.
 */
package com.model.login.ui.activity

import android.view.View
import android.widget.RadioGroup
import com.cheers.samer.R
import com.model.main.ui.activity.RankActivity
import com.model.main.ui.fragment.RankCharmListFragment
import com.model.main.ui.fragment.RankRichListFragment
import com.model.room.ui.dialog.RoomRankDialog
import com.model.room.ui.dialog.giftDialog.RoomGiftDialog
import com.model.room.ui.dialog.lucky_bag.SendLuckyBagSelectCoinGiftParentFragment
import com.model.room.ui.viewmodel.RoomRankViewModel

class RadioCheckedChangeListener(private val target: Any, private val type: Int) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (type) {
            0 -> {
                val activity = target as SelectSexActivity
                when (checkedId) {
                    // Sex is stored as the single letters M and F.
                    R.id.rbMan -> activity.viewModel.setSex("M")
                    R.id.rbWoman -> activity.viewModel.setSex("F")
                }
            }

            1 -> {
                val activity = target as RankActivity
                when (checkedId) {
                    // Radio order maps to pager index: wealth is 0, charm is 1 and room is 2.
                    R.id.wealthRadio -> activity.binding.vpRanking.setCurrentItem(0)

                    R.id.charmRadio -> activity.binding.vpRanking.setCurrentItem(1)

                    R.id.roomRadio -> activity.binding.vpRanking.setCurrentItem(2)
                }
                // pendingType is read back from the pager, so an unlisted id still reports the
                // page already shown, and onTabSelected then runs with that index.
                activity.pendingType = activity.binding.vpRanking.currentItem
                activity.onTabSelected(activity.pendingType)
            }

            2 -> {
                val fragment = target as RankCharmListFragment
                when (checkedId) {
                    // The period strings DAY, WEEK and MONTH go to the charm list view model, and
                    // branch 3 sends the same strings to the rich list.
                    R.id.radioDay -> fragment.viewModel.setType("DAY")
                    R.id.radioWeek -> fragment.viewModel.setType("WEEK")
                    R.id.radioMonth -> fragment.viewModel.setType("MONTH")
                }
            }

            3 -> {
                val fragment = target as RankRichListFragment
                when (checkedId) {
                    R.id.radioDay -> fragment.viewModel.setType("DAY")
                    R.id.radioWeek -> fragment.viewModel.setType("WEEK")
                    R.id.radioMonth -> fragment.viewModel.setType("MONTH")
                }
            }

            4 -> {
                val dialog = target as RoomRankDialog
                if (checkedId == R.id.rbDaily) {
                    dialog.setStatisticType(RoomRankViewModel.RankingStatisticType.DAY)
                    // The countdown gets the day field of the latest countDown value, which is
                    // null until that LiveData holds data; the weekly branch does the same with
                    // week.
                    dialog.startCountDown(dialog.rankViewModel.countDown.value?.day)
                    dialog.binding.llRankRoomTopCountDown.visibility = View.VISIBLE
                } else if (checkedId == R.id.rbWeekly) {
                    dialog.setStatisticType(RoomRankViewModel.RankingStatisticType.WEEK)
                    dialog.startCountDown(dialog.rankViewModel.countDown.value?.week)
                    dialog.binding.llRankRoomTopCountDown.visibility = View.VISIBLE
                } else if (checkedId == R.id.rbTotal) {
                    dialog.setStatisticType(RoomRankViewModel.RankingStatisticType.TOTAL)
                    // Unlike daily and weekly, total starts no countdown, and its countdown bar is
                    // hidden.
                    dialog.binding.llRankRoomTopCountDown.visibility = View.GONE
                }
            }

            5 -> {
                val dialog = target as RoomGiftDialog
                when (checkedId) {
                    // Each radio sets one fixed quantity; for example, radioDialogGiftNum77 gives
                    // 77, which then shows as "77" in text2.
                    R.id.radioDialogGiftNum1 -> dialog.giftQuantity = 1
                    R.id.radioDialogGiftNum7 -> dialog.giftQuantity = 10
                    R.id.radioDialogGiftNum77 -> dialog.giftQuantity = 77
                    R.id.radioDialogGiftNum177 -> dialog.giftQuantity = 99
                    R.id.radioDialogGiftNum777 -> dialog.giftQuantity = 188
                    R.id.radioDialogGiftNum1177 -> dialog.giftQuantity = 777
                    R.id.radioDialogGiftNum1314 -> dialog.giftQuantity = 1314
                }
                // These steps run for any checked id, so an unlisted id redisplays the previous
                // quantity and still collapses contentLayout.
                dialog.binding.text2.setText(dialog.giftQuantity.toString())
                dialog.binding.text2.isSelected = false
                dialog.binding.contentLayout.visibility = View.GONE
            }

            else -> {
                val fragment = target as SendLuckyBagSelectCoinGiftParentFragment
                val newIsCoinTab = checkedId == R.id.tvTabCoin
                // Re-selecting the tab already shown does nothing, so no transaction is built.
                if (newIsCoinTab != fragment.isCoinTab) {
                    fragment.isCoinTab = newIsCoinTab
                    // firstRadio marks the coin tab and secondRadio marks the gift tab, so exactly
                    // one of them is selected.
                    fragment.parentBinding.firstRadio.isSelected = newIsCoinTab
                    fragment.parentBinding.secondRadio.isSelected = newIsCoinTab.not()
                    // Both child fragments are hidden first, then the one for the selected tab is shown
                    val transaction = fragment.childFragmentManager.beginTransaction()
                    transaction.hide(fragment.coinFragment)
                    transaction.hide(fragment.giftFragment)
                    transaction.show(if (newIsCoinTab) fragment.coinFragment else fragment.giftFragment)
                    // commit is asynchronous, so the swap appears once the fragment manager runs
                    // its pending transactions.
                    transaction.commit()
                }
            }
        }
    }
}
