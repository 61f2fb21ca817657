/*
 * Prunes and fills the gift dialog's tabs from the loaded gift groups. If no type "10" group with
 * gifts exists, the activity tab is removed from the tab layout, the title list and the fragment
 * list together, keeping the three aligned by index. Each group's giftType is then mapped to a tab
 * index through tabTitleResIds. Its gifts are copied, adjusted for some types and handed to that
 * tab's RoomGiftFragment.
 */
package com.model.room.ui.dialog.giftDialog

import com.base.network.bean.RoomGiftBean
import com.cheers.samer.R
import com.model.room.ui.fragment.voiceRoomGiftDialog.RoomGiftFragment

// 监听礼物 tab
class RoomGiftDialogInitListener3(
    private val dialog: RoomGiftDialog,
) : (@ParameterName("it") RoomGiftBean?) -> Unit {
    override fun invoke(it: RoomGiftBean?) {
        // Returns early when the view is destroyed or the dialog is detached, since the binding
        // and child fragments cannot be used then.
        if (dialog.viewDestroyed || !dialog.isAdded) {
            return
        }
        val activityVoiceRoomGiftBeanItem = it?.firstOrNull { item ->
            item.giftType == "10"
        }
        val fragmentArray = dialog.fragmentList
        val tabTitles = dialog.tabTitleResIds
        val datas = activityVoiceRoomGiftBeanItem?.giftDisplayVOList
        if (activityVoiceRoomGiftBeanItem == null || datas.isNullOrEmpty()) {
            val activityIndex = tabTitles.indexOf(R.string.voiceroom_text_activity)
            // indexOf gives -1 when no activity tab is present, for example after an earlier call
            // removed it. In that case nothing is removed a second time.
            if (activityIndex in 0..(tabTitles.size - 1)) {
                dialog.binding.tabLayout.removeTabAt(activityIndex)
                tabTitles.removeAt(activityIndex)
                fragmentArray.removeAt(activityIndex)
                // Notifies the pager adapter after the lists shrink, so its page count matches the
                // fragment list.
                dialog.binding.viewPager.adapter?.notifyDataSetChanged()
            }
        }
        it?.forEach {
            // return@forEach only skips the current group, so this check runs again for each
            // remaining group.
            if (dialog.viewDestroyed || !dialog.isAdded) {
                return@forEach
            }
            // Unknown gift types map to -1, and the range check below skips them.
            when (it.giftType) {
                "1" -> tabTitles.indexOf(R.string.voiceroom_text_normal)
                "4" -> tabTitles.indexOf(R.string.voiceroom_text_cp)
                "10" -> tabTitles.indexOf(R.string.voiceroom_text_activity)
                "5" -> tabTitles.indexOf(R.string.voiceroom_text_custom)
                "3" -> tabTitles.indexOf(R.string.voiceroom_text_lucky)
                "9" -> tabTitles.indexOf(R.string.text_gift_tab_my_custom)
                "7" -> tabTitles.indexOf(R.string.voiceroom_text_country)
                else -> -1
            }.let { index ->
                if (index > -1 && index < fragmentArray.size) {
                    if (fragmentArray.isNullOrEmpty() || dialog.viewDestroyed) return@forEach
                    val fragment = fragmentArray[index]
                    val sets = it.giftDisplayVOList

                    // Groups without a gift list are skipped, and so is the group that maps to the
                    // last tab. The last tab's fragment is never filled from here.
                    if (sets == null || fragmentArray.size - 1 == index) {
                        return@forEach
                    }
                    // The cast requires every fragment before the last one to be a
                    // RoomGiftFragment.
                    val frag = fragment as RoomGiftFragment
                    val tabtype = it.giftType
                    // Only the list is copied, so inserting a card does not change the group's own
                    // giftDisplayVOList.
                    val listSet = ArrayList(sets)
                    when (tabtype) {
                        "1" -> {
                            // For normal gifts, a card with viewType 1 is inserted at index 3
                            // unless item 3 is already a card. With three or fewer items,
                            // getOrNull(3) is null and no card is added.
                            val vo = listSet.getOrNull(3)
                            if (vo != null && vo.viewType != 1) {
                                // 往第四个位置固定插入卡片 并且不重复插入
                                if (listSet.size > 2) {
                                    val gm = RoomGiftBean.VoiceRoomGiftBeanItem.GiftDisplayVO()
                                    gm.viewType = 1
                                    listSet.add(3, gm)
                                } else {
                                    val gm = RoomGiftBean.VoiceRoomGiftBeanItem.GiftDisplayVO()
                                    gm.viewType = 1
                                    listSet.add(gm)
                                }
                            }
                        }

                        "5" -> {
                            // Every non-null custom gift is marked viewType 3. This changes the
                            // objects shared with the group's original list, because the copy
                            // above is shallow.
                            listSet.forEach {
                                it ?: return@forEach
                                it.viewType = 3
                            }
                        }
                    }
                    // Hands the prepared list to the tab's fragment, replacing what it showed.
                    frag.setNewData(listSet)
                }
            }
        }
    }
}
