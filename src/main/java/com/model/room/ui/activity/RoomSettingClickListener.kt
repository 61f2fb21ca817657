/*
 * Handles item taps for four lists on the room settings screen; the constructor's clickType picks
 * the list: 0 for mic mode groups, 1 for the modes inside a group, 2 for background types, and any
 * other value for backgrounds. Each branch keeps a single selection: a tap on the row already
 * checked is ignored, otherwise isCheckout is cleared on every row, set on the tapped one, and the
 * adapter is notified. Picking a group or a background type refills the child adapter with that
 * entry's children and preselects one. The chosen values are written into
 * roomSettingActivity.roomInfo, and branches 0, 1 and the background branch end with
 * updateConfirmButton. The listener reads and changes adapters and the viewModel held by the
 * activity, so the activity must have set them up before any click arrives.
 */
package com.model.room.ui.activity

import android.view.View
import drarotia.RoomBackgroundTypeBean
import com.alibaba.android.arouter.launcher.ARouter
import com.base.network.bean.RoomMicModeWithGroupBean
import com.base.network.utils.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.cheers.samer.R
import com.model.room.bean.SeatsPreviewType
import com.model.room.ui.adapter.voiceRoomSet.RoomBackgroundAdapter
import com.model.room.ui.adapter.voiceRoomSet.RoomBackgroundTypeAdapter
import com.model.room.ui.adapter.voiceRoomSet.RoomMicListAdapter
import com.model.room.ui.adapter.voiceRoomSet.RoomMicTypeAdapter

/**
 * One instance serves one list, and clickType is fixed for its lifetime, so the same listener
 * cannot be shared between two lists.
 */
class RoomSettingClickListener(
    val roomSettingActivity: RoomSettingActivity,
    val clickType: Int
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (clickType) {
            2 -> {
                var isNoTypeChecked = false
                val listAdapter: RoomBackgroundTypeAdapter = roomSettingActivity.backgroundTypeAdapter
                // Switching to a type that needs a supported seat layout for the current mic mode
                if (listAdapter.getItem(position)?.isApproved == true) {
                    val mode = roomSettingActivity.selectedMicType
                    if (SeatsPreviewType.fromMicMode(mode) == null) {
                        ToastUtils.show(roomSettingActivity.getString(R.string.voiceroom_the_mode_is_currently_not_supported))
                        return
                    }
                }
                // Only the row at position can match, so this loop just asks whether the tapped
                // type is already checked; if it is, the handler returns without refilling the
                // background list.
                for ((index, item) in listAdapter.data.withIndex()) {
                    // The cast assumes every row of this adapter is a RoomBackgroundTypeBean.Item.
                    item as RoomBackgroundTypeBean.Item
                    if (item.isCheckout == true && index == position) {
                        isNoTypeChecked = true
                        break
                    }
                }
                if (isNoTypeChecked) return
                listAdapter.data.forEach {
                    it as RoomBackgroundTypeBean.Item
                    it.isCheckout = false
                }
                listAdapter.getItem(position)?.isCheckout = true
                listAdapter.notifyDataSetChanged()
                val item =
                    listAdapter.getItem(position)
                val backgrounds = item?.backgrounds
                // Selection inside the new type is reset, and only a background flagged isDefault
                // is rechecked; if none is flagged, no background starts checked.
                backgrounds?.forEach {
                    it?.isCheckout = false
                }
                // Preselect the default background of the new type
                backgrounds?.firstOrNull { it?.isDefault == true }?.isCheckout = true
                // Unlike the other branches, this one changes no roomInfo field and does not call
                // updateConfirmButton.
                roomSettingActivity.backgroundAdapter.setList(backgrounds)
            }

            0 -> {
                var isNoTypeChecked = false
                val listAdapter: RoomMicTypeAdapter = roomSettingActivity.micTypeAdapter
                // No break here, unlike branch 2, but the outcome is the same because only the
                // tapped index can set the flag.
                for ((index, item) in listAdapter.data.withIndex()) {
                    item as RoomMicModeWithGroupBean
                    if (item.isCheckout == true && index == position) {
                        isNoTypeChecked = true
                    }
                }
                if (isNoTypeChecked) return
                listAdapter.data.forEach {
                    it as RoomMicModeWithGroupBean
                    it.isCheckout = false
                }
                listAdapter.getItem(position)?.isCheckout = true
                listAdapter.notifyDataSetChanged()


                val currentItem =
                    listAdapter.getItem(position)
                val items = currentItem?.micModes
                items?.forEach {
                    it.isCheckout = false
                }
                // Switching group resets the mode to the group's first entry, and its name goes
                // into roomInfo.micMode before the mode list is refilled.
                val firstItem=items?.get(0)
                firstItem?.isCheckout=true
                roomSettingActivity.roomInfo?.micMode = firstItem?.name

                roomSettingActivity.micListAdapter.setList(items)
                // Passes the viewModel's current micModeListData value to updateRoomSetting after
                // roomInfo.micMode has been changed.
                roomSettingActivity.viewModel.run { updateRoomSetting(this.micModeListData.value) }
                roomSettingActivity.updateConfirmButton()
            }

            1 -> {
                var isNoTypeChecked = false
                val listAdapter: RoomMicListAdapter = roomSettingActivity.micListAdapter
                for ((index, item) in listAdapter.data.withIndex()) {
                    item as RoomMicModeWithGroupBean.MicMode
                    if (item.isCheckout == true && index == position) {
                        isNoTypeChecked = true
                    }
                }
                if (isNoTypeChecked) return
                listAdapter.data.forEach {
                    it as RoomMicModeWithGroupBean.MicMode
                    it.isCheckout = false
                }
                
                // The mode name is stored before the checked flag is moved, and both happen only
                // when a different row was tapped.
                roomSettingActivity.roomInfo?.micMode =
                    listAdapter.getItem(position)?.name
                listAdapter.getItem(position)?.isCheckout =
                    true
                listAdapter.notifyDataSetChanged()
                roomSettingActivity.updateConfirmButton()
            }

            else -> {

                val listAdapter: RoomBackgroundAdapter = roomSettingActivity.backgroundAdapter
                // The empty first slot opens the custom background upload
                if (position == 0 && listAdapter.data[0] == null) {
                        // The same mode support check as for background types runs before the
                        // upload screen can open.
                        val mode = roomSettingActivity.selectedMicType
                        if(SeatsPreviewType.fromMicMode(mode) == null){
                            ToastUtils.show(roomSettingActivity.getString(R.string.voiceroom_the_mode_is_currently_not_supported))
                            return
                        }
                    // maxCount is validDays parsed as an Int, with 0 if it is missing or not
                    // numeric; if the config is not loaded yet, getCustomBackgroundConfig is
                    // called and 0 is used, so this tap shows the limit toast.
                    val maxCount = roomSettingActivity.viewModel.run {
                        val values = customBackgroundConfig?.let {
                            runCatching { it.validDays?.toInt() ?: 0 }.getOrDefault(0)
                        } ?: let {
                            getCustomBackgroundConfig()
                            0
                        }
                        values
                    }
                        // data.size - 1 leaves out the empty upload slot: with validDays "3", 3
                        // rows give 2 < 3 and open the upload, while 4 rows give 3 < 3 and show
                        // the limit toast.
                        if (listAdapter.data.size - 1 < maxCount) {
                            val coverUrl = roomSettingActivity.run {
                                getMediaPath(selectedMedia)
                            }
                            val roomName = roomSettingActivity.run {
                                binding.countText.text.toString()
                            }
                            // The mic type extra falls back to "APPLY" when roomInfo or its
                            // micType is null.
                            val micType = roomSettingActivity.roomInfo?.micType?:"APPLY"
                            // The upload screen gets the selected media path, the text shown in
                            // countText, the selected mic mode and the mic type as string extras.
                            ARouter.getInstance()
                                .build("/model_room/RoomCustomBgUploadActivity")
                                .withString("roomCover", coverUrl)
                                .withString("roomName", roomName)
                                .withString("micMode", mode)
                                .withString("freeMicType",micType)
                                .navigation()
                            return
                        } else {
                            ToastUtils.show(
                                String.format(
                                    roomSettingActivity.getString(R.string.voiceroom_maximum_custom_backgrounds),
                                    roomSettingActivity.viewModel.run {
                                        // The toast number is parsed again from validDays; a null
                                        // value fails the String cast inside runCatching and shows
                                        // 0.
                                        runCatching {
                                            (customBackgroundConfig?.validDays as String).toInt()
                                        }.getOrDefault(0)
                                    })
                            )
                            return
                        }
                    }

                // Null rows are skipped; a tap on the background already checked changes nothing.
                for ((index, item) in listAdapter.data.withIndex()) {
                    if (item != null && item.isCheckout == true && index == position) {
                        return
                    }
                }
                // A custom background that is not yet approved cannot be selected, and the current
                // selection stays as it was.
                if (listAdapter.getItem(position) != null && listAdapter.getItem(position)?.isCustom == true) {
                    if (listAdapter.getItem(position)?.isApproved == false) {
                        ToastUtils.show(roomSettingActivity.getString(R.string.voiceroom_not_yet_approved_for_review))
                        return
                    }
                }

                // Null rows such as the upload slot have no flag to clear.
                listAdapter.data.forEach {
                    if (it != null) {
                        it.isCheckout = false
                    }

                }
                listAdapter.getItem(position)?.isCheckout =
                    true
                listAdapter.notifyDataSetChanged()
                listAdapter.getItem(position).let {
                    // isCustomizedBg comes from the isApproved flag of the background type checked
                    // at that moment, not from the tapped background, and is false when no type is
                    // checked.
                    roomSettingActivity.roomInfo?.isCustomizedBg = roomSettingActivity.backgroundTypeAdapter.data.filter { item->
                        item?.isCheckout == true
                    }.firstOrNull()?.isApproved?:false
                    // The tapped background's id and coverUrl are copied into roomInfo.bgId and
                    // roomInfo.announcement.
                    roomSettingActivity.roomInfo?.bgId = it?.id
                    roomSettingActivity.roomInfo?.announcement = it?.coverUrl
                }
                roomSettingActivity.updateConfirmButton()
            }
        }
    }
}
