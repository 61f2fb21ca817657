/*
 * Drives a room settings screen where the user edits the room's name, announcement, tag, seat
 * mode, mic mode, background and cover, and can open the blacklist and admin screens. initView
 * reads the room id and flags from the intent. onStart asks the view model to load room info and
 * tags, and the observers in initData render each LiveData result. roomInfo is an editable copy of
 * the loaded bean, while viewModel.roomInfoData keeps the loaded values as a baseline.
 * updateConfirmButton compares the two, together with the text fields and selectedMedia, to enable
 * tagText, which saves the edits through the view model.
 */
package com.model.room.ui.activity

import android.content.Intent
import android.view.LayoutInflater
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.base.BaseActivity
import com.base.common.utils.DensityUtils
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.ViewUtils
import com.base.common.utils.pictureSelector.PictureLauncher
import com.base.common.utils.resolveUrl
import com.base.common.view.videoPhotoView.ClickUtils
import com.base.network.bean.RoomCreateTagBean
import com.cheers.samer.R
import com.base.common.base.base.Navigator
import com.model.room.ui.adapter.voiceRoomSet.RoomBackgroundAdapter
import com.model.room.ui.adapter.voiceRoomSet.RoomBackgroundTypeAdapter
import com.model.room.ui.adapter.voiceRoomSet.RoomMicListAdapter
import com.model.room.ui.adapter.voiceRoomSet.RoomMicTypeAdapter
import com.model.room.ui.dialog.RoomNoticeSetDialog
import com.model.room.ui.dialog.RoomTitleSetDialog
import com.model.room.ui.dialog.voiceroom.RoomTipDialog
import com.model.room.ui.viewmodel.RoomSettingViewModel
import databinding.RoomSettingBinding
import app.dispatch.CallbackDispatcher
import drarotia.RoomSettingsBean
import media.MediaItem
import mime.MimeTypeUtils

/**
 * 房间设置页面
 */
@Route(path = "/model_room/RoomSettingActivity")
class RoomSettingActivity : BaseActivity<RoomSettingBinding>() {
    val viewModel: RoomSettingViewModel by viewModels()
    val micListAdapter = RoomMicListAdapter()
    val micTypeAdapter = RoomMicTypeAdapter()
    val backgroundTypeAdapter = RoomBackgroundTypeAdapter()
    val backgroundAdapter = RoomBackgroundAdapter()
    private val requestCodeSelectTag = 0x208

    /**
     * Picked cover media: while non-null it counts as a change, stops room-info reloads from
     * replacing the cover preview, and routes saving through uploadRoomBg.
     */
    var selectedMedia: MediaItem? = null
    private var isOwner = false
    private var selectType: String? = null
    /**
     * Copy of the loaded room info that edits are written into; it stays null until the first
     * load, which keeps label views disabled and makes the save click return early.
     */
    var roomInfo: RoomSettingsBean? = null
    private lateinit var roomId: String
    /**
     * Current tag choice, starting as an empty bean; reloads replace it with the server tabId only
     * while the user has not picked a different tag.
     */
    private var selectedTag: RoomCreateTagBean? = RoomCreateTagBean()


    override fun createBinding(inflater: LayoutInflater) = RoomSettingBinding.inflate(inflater)

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result carrying a RoomCreateTagBean under "selectTag" is applied; anything
        // else returns without reloading.
        if (requestCode == requestCodeSelectTag && resultCode == RESULT_OK) {
            val tag = data?.getSerializableExtra(
                "selectTag"
            ) as? RoomCreateTagBean ?: return
            selectedTag = tag
            renderRoomLabels()
            updateConfirmButton()
            viewModel.getRoomSetInfo(roomId)
            viewModel.getVoiceRoomTags()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every return to the screen, for example back from the blacklist or admin
        // screens, so the roomInfoData observer must keep unsaved edits, which its prevInfo checks
        // do.
        viewModel.getRoomSetInfo(roomId)
        viewModel.getVoiceRoomTags()
    }

    /**
     * Compressed media uses compressPath except GIFs, which keep path; uncompressed media uses
     * path, and null media gives "".
     */
    fun getMediaPath(media: MediaItem?): String {
        return if (media?.isCompressed == true) {
            if (MimeTypeUtils.isGif(media.mimeType)) media.path else media.compressPath
        } else media?.path ?: ""
    }

    val selectedMicType: String
        get() = micListAdapter.data.find { it.isCheckout == true }?.value ?: ""

    override fun initData() {
        viewModel.micModeListData.observe(this) { list ->
            val value = viewModel.roomInfoData.value?.micMode
            // A selectType from the intent wins when a group of that type exists: the group and
            // its mode matching the current micMode are checked. If no mode matches, the group is
            // still shown with nothing checked.
            val item = selectType?.let { selectType ->
                list.find { it.type == selectType }
            }
            if (item != null) {
                item.isCheckout = true
                item.micModes?.find { it.value == value }?.isCheckout = true
                micTypeAdapter.setList(list)
                micListAdapter.setList(item.micModes)
            } else {
                // 选中当前麦位模式所在的分类
                for (group in list) {
                    // Falls back to the first group that contains the current micMode; if none
                    // does, neither adapter is updated.
                    val modes = group.micModes ?: continue
                    val mode = modes.find { it.value == value } ?: continue
                    group.isCheckout = true
                    mode.isCheckout = true
                    micTypeAdapter.setList(list)
                    micListAdapter.setList(modes)
                    break
                }
            }
        }


        viewModel.roomAgreementData.observe(this) {
            // The tip dialog shows only when the result is exactly "YES".
            if (it?.result == "YES") RoomTipDialog().show(supportFragmentManager, "VoiceRoomTipDialog")
        }
        viewModel.backgroundListData.observe(this) { list ->
            list?.let {
                backgroundTypeAdapter.setList(list)
                // Shows the checked background category's items, else the first category's; an
                // empty list leaves the items null.
                val item = list.find { it.isCheckout == true } ?: list.firstOrNull()
                backgroundAdapter.setList(item?.items)
            }
        }
        viewModel.editSuccessData.observe(this) {
            if (it) finish()
        }
        viewModel.roomInfoData.observe(this) { bean ->
            val prevInfo = roomInfo
            // The copy lets edits to roomInfo leave the loaded bean untouched, since
            // updateConfirmButton compares against it.
            roomInfo = bean?.copy()
            // Each load refetches the mode and background lists, whose observers then check items
            // against roomInfoData.value.
            viewModel.getRoomModeList()
            viewModel.getRoomBackgroundList(roomId)
            if (selectedMedia == null) {
                val cover = resolveUrl(bean?.cover)
                ImageViewUtils.loadRoundedImage(
                    binding.coverImage, cover, 8f,
                    DensityUtils.dp2px(88f), DensityUtils.dp2px(88f)
                )
                ViewUtils.setVisibleOrGone(binding.group, !bean?.cover.isNullOrEmpty())
            }

            if (bean?.isCustomizedBg == true) {
                // setRoomMode also sets roomInfo.micType from isCustomizedBg, so the copy starts
                // in the state that updateConfirmButton treats as unchanged.
                setRoomMode(this,true)
            } else {
               setRoomMode(this,false)
            }

            // Example: the previous tabId is "3" and the user picked "5", so a reload keeps "5".
            // The replacement bean carries no name, so renderRoomLabels adds it only after
            // tagNameData supplies one.
            if (prevInfo == null || selectedTag?.id == prevInfo.tabId) selectedTag = RoomCreateTagBean(bean?.tabId)
            renderRoomLabels()
            // The name field is overwritten only on the first load or while it still equals the
            // previous server name, so typed edits survive reloads; the counter shows length out
            // of 30, or 0 for a null name.
            if (prevInfo == null || binding.countText.text.toString() == (prevInfo.name ?: "")) {
                binding.countText.setText(bean?.name)
                binding.priceText.text = "${bean?.name?.length ?: 0}/30"
            }

            // 房间公告
            if (prevInfo == null || binding.noticeText.text.toString() == (prevInfo.announcement ?: "")) {
                // Same rule for the announcement, counted out of 200.
                binding.noticeText.setText(bean?.announcement)
                binding.noticeCountText.text = "${bean?.announcement?.length ?: 0}/200"
            }

            updateConfirmButton()
        }
        viewModel.tagListData.observe(this) { list ->
            renderRoomLabels()
        }
        viewModel.tagNameData.observe(this) {
            // The fetched name is applied only while the selection is still the server's tabId.
            if (selectedTag?.id == viewModel.roomInfoData.value?.tabId) selectedTag?.name = it
            renderRoomLabels()
        }


        viewModel.getCustomBackgroundConfig()
    }

    private fun setRoomMode(activity: RoomSettingActivity,
        isBackgroundMode: Boolean) {
        // The two mode views are mutually exclusive: true selects infoText2 and writes "FREE",
        // false selects waitModeText and writes "APPLY"; with no roomInfo only the views change.
        activity.binding.infoText2.isSelected = isBackgroundMode
        activity.binding.waitModeText.isSelected = !isBackgroundMode
        activity.roomInfo?.micType = if (isBackgroundMode) "FREE" else "APPLY"
        activity.updateConfirmButton()
    }

    /**
     * Example: the room loads with isCustomizedBg false, so micType is "APPLY". Tapping infoText2
     * sets "FREE", which differs from the expected "APPLY" and enables tagText. Tapping
     * waitModeText restores "APPLY" and disables it again if nothing else changed.
     */
    fun updateConfirmButton() {
        val old = roomInfo
        val bean = viewModel.roomInfoData.value
        // The seat mode is compared with the one the load set from isCustomizedBg (see setRoomMode).
        val seatModeChanged = old != null && old.micType != if (bean?.isCustomizedBg == true) "FREE" else "APPLY"
        val tagChanged = old?.isCustomizedBg != bean?.isCustomizedBg || old?.tabId != selectedTag?.id || seatModeChanged
        val titleChanged = old?.name != binding.countText.text.toString()
        // A null announcement counts as "", so an empty field is not a change.
        val noticeChanged = (old?.announcement ?: "") != binding.noticeText.text.toString()
        val micChanged = (old?.micMode ?: "") != (bean?.micMode ?: "")
        val coverChanged = bean?.bgUrl != old?.bgUrl
        if (tagChanged || titleChanged || noticeChanged || micChanged || coverChanged || selectedMedia != null)
            binding.tagText.isEnabled = true
        else
            binding.tagText.isEnabled = false
    }

    /**
     * Rebuilds every label view from tagListData on each call. The selected tag is appended when
     * it has an id and name but is missing from the list.
     */
    private fun renderRoomLabels() {
        val container = binding.tagLayout
        container.removeAllViews()
        val tags = arrayListOf<RoomCreateTagBean>()
        viewModel.tagListData.value?.let { tags.addAll(it) }

        // 选中的标签不在列表中时补充到列表
        val tempId = selectedTag?.id
        val tempName = selectedTag?.name
        if (!tempId.isNullOrEmpty() && !tempName.isNullOrEmpty() && tags.none { it.id == tempId }) {
            selectedTag?.let { tags.add(it) }
        }
        tags.forEach { tag ->
            val view = layoutInflater.inflate(R.layout.item_room_setting_label, container, false) as TextView
            view.text = tag.name
            view.isSelected = tag.id == selectedTag?.id
            view.isEnabled = roomInfo != null
            ClickUtils.click(view, 500L) {
                selectedTag = tag.copy()
                // Children and tags share an index because the container is cleared first and
                // views are added in list order.
                for (i in 0 until container.childCount) {
                    val child = container.getChildAt(i)
                    child.isSelected = tags[i].id == selectedTag?.id
                }
                updateConfirmButton()
            }
            container.addView(view)
        }
    }

    override fun initView() {
        // roomId is lateinit and is read by onStart and the observers, so a missing extra finishes
        // the screen before any use.
        roomId = intent.getStringExtra("roomId") ?: run {
            finish()
            return
        }
        isOwner = intent.getBooleanExtra("isOwner", false)
        selectType = intent.getStringExtra(
            "selectType"
        )
        binding.listView3.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.listView3.adapter = micTypeAdapter
        binding.micList.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.micList.adapter = micListAdapter
        binding.listView2.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.listView2.adapter = backgroundTypeAdapter
        binding.backgroundList.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.backgroundList.adapter = backgroundAdapter
        // The admin entry is shown only to the owner.
        ViewUtils.setVisibleOrGone(binding.adminLayout, isOwner)
        viewModel.popupRoomAgreement(roomId)
    }

    override fun initListener() {
        ClickUtils.click(binding.countText, 500L) {
            val editText = binding.countText
            val dialog = RoomTitleSetDialog()
            dialog.title = editText.text.toString()
            dialog.onConfirmListener = {
                editText.setText(it)
                updateConfirmButton()
                binding.priceText.text = "${it.length}/30"
            }
            dialog.show(supportFragmentManager, "RoomTitleSetDialog")
        }
        ClickUtils.click(binding.noticeText, 500L) {
            val editText = binding.noticeText
            val dialog = RoomNoticeSetDialog()
            dialog.initialText = editText.text.toString()
            dialog.onConfirm = { text ->
                editText.setText(text)
                updateConfirmButton()
                binding.noticeCountText.text = "${text.length}/200"
            }

            dialog.show(supportFragmentManager, "RoomNoticeSetDialog")
        }
        ClickUtils.click(binding.tagText, 500L) {
            // Saving needs loaded info. The mic mode is overwritten only when a mic item is
            // checked, and bgId and bgUrl only when a background item is checked.
            val tag = roomInfo ?: return@click
            micListAdapter.data.find { it.isCheckout == true }?.value?.let { tag.micMode = it }
            tag.tabId = selectedTag?.id
            tag.name = binding.countText.text.toString()
            tag.announcement = binding.noticeText.text.toString()

            backgroundAdapter.data.find { it?.isCheckout == true }?.let {
                tag.bgId = it.id
                tag.bgUrl = it.url
            }
            // With picked media, the media and the bean go to uploadRoomBg; otherwise the bean
            // goes straight to editRoomInfo.
            selectedMedia?.let {
                viewModel.uploadRoomBg(this, it, tag)
            } ?: run {
                viewModel.editRoomInfo(tag, this)
            }
        }
        ClickUtils.click(binding.coverImage, 500L) {
            val callback = CallbackDispatcher(this, 10)
            // Picks a single image with the camera allowed and cropping off.
            PictureLauncher.launch(
                activity = this,
                maxCount = 1,
                showCamera = true,
                selectionMode = 1,
                selectedList = null,
                isCrop = false,
                cropWidth = 400,
                cropHeight = 400,
                callback = callback
            )
        }
        ClickUtils.click(binding.blacklistLayout, 500L) {
            Navigator.navigateForResult("/model_room/RoomBlacklistActivity", "roomId", roomId)
        }
        ClickUtils.click(binding.adminLayout, 500L) {
            Navigator.navigateForResult("/model_room/RoomAdminSettingActivity", "roomId", roomId)
        }
        // One listener class serves all four lists; the second argument, 0 to 3, pairs in order
        // with mic category, mic mode, background category and background.
        micTypeAdapter.setOnItemClickListener(RoomSettingClickListener(this, 0))
        micListAdapter.setOnItemClickListener(RoomSettingClickListener(this, 1))
        backgroundTypeAdapter.setOnItemClickListener(RoomSettingClickListener(this, 2))
        backgroundAdapter.setOnItemClickListener(RoomSettingClickListener(this, 3))
        ClickUtils.click(binding.infoText2, 500L) {
            setRoomMode(this, true)
        }
        ClickUtils.click(binding.waitModeText, 500L) {
            setRoomMode(this, false)
        }
    }
    companion object{
        const val defaultIndex = 0
    }
}
