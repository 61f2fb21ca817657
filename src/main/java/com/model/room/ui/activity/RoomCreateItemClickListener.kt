/*
 * Handles taps in the four lists of the room creation screen, and the type value picks the list.
 * Each branch makes the tapped item the only checked one: it clears isCheckout on every item of
 * that adapter's data, sets it on the tapped item and refreshes. A tap on the already checked item
 * returns early. Picking a mic type or a background type refills the dependent mic or background
 * list and pre-checks an entry in it. When the selected mic mode has no SeatsPreviewType, custom
 * backgrounds are refused, and a null first background entry opens the custom background upload
 * screen.
 */
package com.model.room.ui.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.base.network.utils.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.cheers.samer.R
import com.model.room.bean.SeatsPreviewType

// type: 0 = mic type list, 1 = mic list, 2 = background type list, else = background list
class RoomCreateItemClickListener(private val activity: RoomCreateActivity, private val type: Int) :
    OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (type) {
            0 -> {
                val typsAdapter = activity.micTypeAdapter
                // Re-tapping the checked group returns at once, so the current mic mode choice
                // inside it is kept.
                typsAdapter.data.forEachIndexed { index, group ->
                    if (group.isCheckout == true && index == position) {
                        return
                    }
                }
                typsAdapter.data.forEach { it.isCheckout = false }
                typsAdapter.getItem(position)?.isCheckout = true
                typsAdapter.notifyDataSetChanged()
                val selectedGroup = typsAdapter.getItem(position)
                val micModes = selectedGroup?.micModes
                micModes?.forEach { it.isCheckout = false }
                // The new group's modes are reset and its first mode is checked; an empty micModes
                // list leaves no mode checked.
                micModes?.firstOrNull()?.isCheckout = true
                activity.micListAdapter.setList(micModes)
                // If the newly selected mode has no SeatsPreviewType, backgroundList is assigned
                // its own current value, so whatever observes it runs again under the new mode.
                if (SeatsPreviewType.fromValue(activity.getSelectedMicModeName()) == null) {
                    val data = activity.viewModel.backgroundList.value
                    activity.viewModel.backgroundList.value = data
                }
            }

            1 -> {
                val listAdapter = activity.micListAdapter
                listAdapter.data.forEachIndexed { index, mode ->
                    if (mode.isCheckout == true && index == position) {
                        return
                    }
                }
                listAdapter.data.forEach { it.isCheckout = false }
                listAdapter.getItem(position)?.isCheckout = true
                listAdapter.notifyDataSetChanged()
            }

            2 -> {
                val bgTypeAdapter = activity.backgroundTypeAdapter
                val selectItem = bgTypeAdapter.getItem(position)
                // A custom background type is refused with a toast before any check state changes
                // when the selected mic mode has no SeatsPreviewType.
                if (selectItem?.isCustom == true) {
                    if (SeatsPreviewType.fromValue(activity.getSelectedMicModeName()) == null) {
                        ToastUtils.show(activity.getString(R.string.voiceroom_the_mode_is_currently_not_supported))
                        return
                    }
                }
                bgTypeAdapter.data.forEachIndexed { index, tab ->
                    if (tab?.isCheckout == true && index == position) {
                        return
                    }
                }
                bgTypeAdapter.data.forEach { it.isCheckout = false }
                bgTypeAdapter.getItem(position)?.isCheckout = true
                bgTypeAdapter.notifyDataSetChanged()
                val selectedTab = bgTypeAdapter.getItem(position)
                val backgroundItems = selectedTab?.backgroundItems
                backgroundItems?.forEach { it?.isCheckout = false }
                val selectedTypeAdapter = bgTypeAdapter.getItem(position)
                // A custom type pre-checks its first non-null approved item, so items still under
                // review are skipped; other types check their first item. For example, custom
                // items [pending, approved] check index 1.
                if (selectedTypeAdapter?.isCustom == true) {
                    backgroundItems?.firstOrNull { it != null && it.isApproved }?.isCheckout = true
                } else {
                    backgroundItems?.firstOrNull()?.isCheckout = true
                }
                activity.backgroundAdapter.setList(backgroundItems)
            }

            else -> {
                // Positions outside the background list are ignored.
                if (position >= 0 && position < activity.backgroundAdapter.data.size) {
                    // A null entry at position 0 is the upload slot. Tapping it is never a
                    // selection: it either opens RoomCustomBgUploadActivity with the cover path,
                    // room title and mic mode, or shows a toast.
                    if (position == 0 && activity.backgroundAdapter.data.firstOrNull() == null) {
                        if (SeatsPreviewType.fromValue(activity.getSelectedMicModeName()) != null) {
                            val micMode = activity.getSelectedMicModeName()
                            if (SeatsPreviewType.fromValue(micMode) == null) {
                                ToastUtils.show(activity.getString(R.string.voiceroom_the_mode_is_currently_not_supported))
                                return
                            }
                            // 获取房间封面和房间名
                            val roomCover = activity.getMediaPath(activity.selectedMedia)
                            val roomName = activity.mBinding.editDebutVoiceRoomTitle.text.toString()
                            activity.reloadBackgrounds = true
                            // 直接跳转并传递参数
                            ARouter.getInstance().build("/model_room/RoomCustomBgUploadActivity")
                                .withString("roomCover", roomCover)
                                .withString("roomName", roomName)
                                .withString("micMode", micMode)
                                .withString("freeMicType", null)
                                .navigation()
                            return
                        } else {
                            ToastUtils.show(activity.getString(R.string.voiceroom_the_mode_is_currently_not_supported))
                            return
                        }
                    }

                    val selectedItem = activity.backgroundAdapter.getItem(position)
                    // An item that is under review and not approved shows a toast and stays
                    // unchecked; an item under review that is already approved can be selected.
                    if (selectedItem?.isReviewing == true) {
                        val backgroundAdapter = activity.backgroundAdapter.getItem(position)
                        if (backgroundAdapter?.isApproved == false) {
                            ToastUtils.show(activity.getString(R.string.voiceroom_not_yet_approved_for_review))
                            return
                        }
                    }
                    // Background entries may be null (the upload slot), hence the safe calls when
                    // clearing checks.
                    activity.backgroundAdapter.data.forEach { it?.isCheckout = false }
                    val selectedBackgroundItem = activity.backgroundAdapter.getItem(position)
                    selectedBackgroundItem?.isCheckout = true
                    activity.backgroundAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
