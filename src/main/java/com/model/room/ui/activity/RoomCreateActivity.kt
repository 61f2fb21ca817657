/*
 * Collects the settings for a new voice room (title, cover image, one label, a mic mode and a
 * background) and submits them through RoomCreateViewModel. The fetches in onStart fill LiveData,
 * and the observers in initData turn that data into adapter lists with the first entries checked,
 * while renderRoomLabels builds the label chips. Each input change calls updateConfirmButton,
 * which enables the commit button only when every input is present. On commit the checked adapter
 * items are read and passed to createRoom, and a non-null createRoomMessage enters the room and
 * closes this screen.
 */
package com.model.room.ui.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import views.ViewFinder as ViewBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.base.BaseActivity
import com.base.common.utils.DensityUtils
import com.base.common.utils.EnterVoiceRoomUtils
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.pictureSelector.PictureLauncher
import com.base.common.view.videoPhotoView.setThrottledClick
import com.base.network.bean.RoomCreateTagBean
import com.cheers.samer.R
import com.google.android.flexbox.FlexboxLayout
import com.model.room.ui.adapter.voiceRoomSet.RoomBackgroundAdapter
import com.model.room.ui.adapter.voiceRoomSet.RoomBackgroundTypeAdapter
import com.model.room.ui.adapter.voiceRoomSet.RoomMicListAdapter
import com.model.room.ui.adapter.voiceRoomSet.RoomMicTypeAdapter
import com.model.room.ui.dialog.RoomTitleSetDialog
import com.model.room.ui.dialog.voiceroom.RoomTipDialog
import com.model.room.ui.viewmodel.RoomCreateViewModel
import databinding.ActivityRoomCreateBinding
import media.MediaItem
import mime.MimeTypeUtils

@Route(path = "/model_room/RoomCreateActivity")
class RoomCreateActivity : BaseActivity<ActivityRoomCreateBinding>() {

    val viewModel: RoomCreateViewModel by viewModels()

    val micListAdapter = RoomMicListAdapter()

    val micTypeAdapter = RoomMicTypeAdapter()

    val backgroundTypeAdapter = RoomBackgroundTypeAdapter()

    val backgroundAdapter = RoomBackgroundAdapter()

    /**
     * Cover image chosen in the picker, null until one is picked; both the confirm button state
     * and the commit handler require it.
     */
    var selectedMedia: MediaItem? = null

    /**
     * Label chosen either by tapping a chip or returned through onActivityResult; its id is sent
     * to createRoom, or an empty string when none is set.
     */
    var selectedTag: RoomCreateTagBean? = null

    /** Set when the custom background upload opens, so the backgrounds are fetched again on return. */
    var reloadBackgrounds = false

    /**
     * Only compared against incoming results in onActivityResult, where the parameter of the same
     * name shadows it, which is why that check reads this.requestCode.
     */
    val requestCode = 520

    /**
     * Accepts a RoomCreateTagBean under the "selectTag" extra only for this request code and
     * RESULT_OK; a missing or differently typed extra is ignored and the current label stays.
     * Redrawing the chips adds the returned tag when the fetched list lacks it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            val selectTagBean = data?.getSerializableExtra("selectTag") as? RoomCreateTagBean
            if (selectTagBean != null) {
                this.selectedTag = selectTagBean
                renderRoomLabels()
                updateConfirmButton()
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Each list is fetched only while this screen does not show it yet, so returning to this
        // screen keeps the selections already made instead of resetting them to the defaults. The
        // backgrounds are fetched again after the upload screen, so a new upload is listed.
        if (micTypeAdapter.data.isEmpty()) viewModel.getRoomModeList()
        // The flag is cleared before fetching, so one return from the upload screen triggers a
        // single reload.
        if (backgroundTypeAdapter.data.isEmpty() || reloadBackgrounds) {
            reloadBackgrounds = false
            viewModel.getRoomBackgroundList()
        }
        // voiceRoomTagList stays null until a tag fetch delivers, so the tags are requested only
        // until one arrives.
        if (viewModel.voiceRoomTagList.value == null) viewModel.getVoiceRoomTags()
    }

    /**
     * Rebuilds all chips from scratch: the fetched roomTags plus the current selectedTag when its
     * id is not among them. One TextView is inflated per tag in list order, and the chip whose id
     * equals selectedTag's id is drawn selected.
     */
    fun renderRoomLabels() {
        val labelLayout = mBinding.voiceRoomBtnRoomSetLabel
        labelLayout.removeAllViews()

        val backendTags = viewModel.roomTags.orEmpty().toMutableList()
        val selected = selectedTag

        // A selected tag with an empty id or name is not appended and gets no chip, though it
        // stays in selectedTag.
        if (!selected?.id.isNullOrEmpty() && !selected?.name.isNullOrEmpty()) {
            val exists = backendTags.any { it.id == selected?.id }
            if (!exists) {
                backendTags.add(selected!!)
            }
        }

        backendTags.forEach { roomCreateTagBean ->
            val tv = layoutInflater.inflate(
                R.layout.item_room_setting_label,
                labelLayout,
                false,
            ) as TextView
            tv.text = roomCreateTagBean.name
            tv.isSelected = roomCreateTagBean.id == selectedTag?.id
            tv.setThrottledClick(500L) {
                selectedTag = RoomCreateTagBean.copyOf(roomCreateTagBean)

                // Re-marks every chip in place instead of rebuilding. Child i maps to
                // backendTags[i] because the chips were added in that list's order, so any other
                // view added to labelLayout would shift the match. Tags that share an id are
                // selected together.
                var i = 0
                val size = labelLayout.childCount
                while (i < size) {
                    val v = labelLayout.getChildAt(i)
                    v.isSelected = backendTags[i].id == roomCreateTagBean.id
                    i++
                }

                updateConfirmButton()
            }
            labelLayout.addView(tv)
        }
    }

    /**
     * Observers are registered here, so every later value from the onStart fetches repaints the
     * lists, and a re-fetch resets the checked items to the first entries.
     */
    override fun initData() {
        viewModel.voiceRoomTagList.observe(this) {
            renderRoomLabels()
        }

        viewModel.isCreatingRoom.observe(this) { isLoading ->
            showLoading(isLoading)
        }

        // Only the first mode's micModes are listed. For example, modes [A, B] mark A and A's
        // first mic mode checked and show A's mic modes. A null value leaves both adapters
        // unchanged.
        viewModel.roomModeList.observe(this) {
            if (it != null) {
                /*默认选中第一项*/
                it.firstOrNull()?.isCheckout = true
                val micModes = it.firstOrNull()?.micModes
                micModes?.firstOrNull()?.isCheckout = true
                micTypeAdapter.setList(it)
                micListAdapter.setList(micModes)
            }
        }

        viewModel.backgroundList.observe(this) { backendTypes ->
            if (backendTypes != null) {
                /*默认选中第一项*/
                backendTypes.forEach { it.isCheckout = false }
                // All types are unchecked first so that a reload leaves only the first type
                // checked. Its items are reset the same way, and only they are listed.
                backendTypes.firstOrNull()?.isCheckout = true
                val first = backendTypes.firstOrNull()

                first?.items?.forEach { it?.isCheckout = false }
                val checked = first?.items?.firstOrNull()
                checked?.isCheckout = true
                backgroundTypeAdapter.setList(backendTypes)
                backgroundAdapter.setList(first?.items)
            }
        }
    }

    /**
     * Requires a non-empty title, a tag, a cover and both fetched lists to be non-null; an empty
     * fetched list still counts as loaded. It has to be called after any of these inputs changes,
     * as the title dialog, the picker, chip clicks and the activity result do.
     */
    fun updateConfirmButton() {
        mBinding.btnCommit.isEnabled = mBinding.editDebutVoiceRoomTitle.text.isNotEmpty()
                && selectedTag != null
                && selectedMedia != null
                && viewModel.backgroundList.value != null
                && viewModel.roomModeList.value != null
    }

    /**
     * Takes the first mic mode whose isCheckout is true; with none checked the name is an empty
     * string.
     */
    fun getSelectedMicModeName(): String {
        return micListAdapter.data.find { it.isCheckout == true }?.name.orEmpty()
    }

    /**
     * Chooses which file path of the picked media to show and send. Compressed GIFs keep path,
     * other compressed media use compressPath, uncompressed media use path, and null media gives
     * an empty string. For example, a compressed JPEG yields its compressPath while a compressed
     * GIF yields its original path.
     */
    fun getMediaPath(media: MediaItem?): String {
        return if (media?.isCompressed == true) {
            val path = if (MimeTypeUtils.isGif(media.mimeType)) {
                media.path
            } else {
                media.compressPath
            }
            path
        } else {
            media?.path.orEmpty()
        }
    }


    /**
     * Sets the first button state, attaches the four horizontal lists to their adapters and opens
     * RoomTipDialog each time it runs.
     */
    override fun initView() {
        updateConfirmButton()
        // A non-null message means the room was created. Both callbacks passed to enterVoiceRoom
        // finish this activity, so the screen closes whichever one is invoked.
        viewModel.createRoomMessage.observe(this@RoomCreateActivity) {
            if (it != null) {
                //创建房间成功
                EnterVoiceRoomUtils.enterVoiceRoom(
                    supportFragmentManager, it, "", {
                        finish()
                    }, {
                        finish()
                    })
            }
        }
        mBinding.apply {
            //初始化麦位类型
            rvRoomMicType.layoutManager = LinearLayoutManager(this@RoomCreateActivity, LinearLayoutManager.HORIZONTAL, false)
            rvRoomMicType.adapter = micTypeAdapter
            //初始化麦位
            rvRoomMicTypeList.layoutManager = LinearLayoutManager(this@RoomCreateActivity, LinearLayoutManager.HORIZONTAL, false)
            rvRoomMicTypeList.adapter = micListAdapter
            //初始化背景类型
            rvRoomBackgroundType.layoutManager = LinearLayoutManager(this@RoomCreateActivity, LinearLayoutManager.HORIZONTAL, false)
            rvRoomBackgroundType.adapter = backgroundTypeAdapter
            //初始化背景
            rvRoomBackgroundList.layoutManager = LinearLayoutManager(this@RoomCreateActivity, LinearLayoutManager.HORIZONTAL, false)
            rvRoomBackgroundList.adapter = backgroundAdapter
        }
        //提示弹窗
        RoomTipDialog().show(supportFragmentManager, "VoiceRoomTipDialog")
    }

    override fun initListener() {
        mBinding.apply {
            ivBack.setThrottledClick(500L) {
                finish()
            }
            // The title is edited in RoomTitleSetDialog rather than typed in place. Its confirm
            // callback writes the title back, rechecks the button and sets the counter to the
            // length over 30, e.g. "12/30" for a 12-character title.
            editDebutVoiceRoomTitle.setThrottledClick(500L) {
                val initTitle = editDebutVoiceRoomTitle.text.toString()
                val titleSetDialog = RoomTitleSetDialog()
                titleSetDialog.title = initTitle
                titleSetDialog.onConfirmListener = { title ->
                    editDebutVoiceRoomTitle.setText(title)
                    updateConfirmButton()
                    tvDebutVoiceRoomTitleNumber.text = "${title.length}/30"
                }
                titleSetDialog.show(supportFragmentManager, "RoomTitleSetDialog")
            }
            ibDebutPictureAdd.setThrottledClick(500L) {
                // Opens the picker for one image with a 400 by 400 crop. The first result becomes
                // the cover, or null when the result is empty, and the preview is loaded at 88 dp
                // square with 8f rounding.
                PictureLauncher.open(
                    activity = this@RoomCreateActivity,
                    maxSelectNum = 1,
                    showCrop = true,
                    minCropCount = 1,
                    null,
                    false,
                    cropWidth = 400,
                    cropHeight = 400,
                    listener = { result ->
                        selectedMedia = result?.firstOrNull()
                        ImageViewUtils.loadRoundedImage(ibDebutPictureAdd, getMediaPath(selectedMedia), 8f, DensityUtils.dp2px(88f), DensityUtils.dp2px(88f))
                        updateConfirmButton()
                    }
                )
            }
            btnCommit.setThrottledClick(500L) {
                // Returns without creating anything when no cover is set, independent of the
                // button's enabled state.
                val media = selectedMedia ?: return@setThrottledClick
                // The background is whichever item of the currently listed background type is
                // checked. With none checked, an empty id and a non-GIF flag are sent.
                val currentBackground = backgroundAdapter.data.firstOrNull { it?.isCheckout == true }
                val micModeName = getSelectedMicModeName()
                val background = currentBackground?.id ?: ""
                val isGif = currentBackground?.isGifBackground ?: false
                val title = editDebutVoiceRoomTitle.text?.toString().orEmpty()
                viewModel.createRoom(
                    media,
                    title,
                    selectedTag?.id ?: "",
                    background,
                    isGif,
                    micModeName
                )
            }
        }
        // Each adapter gets its own listener, told apart by the index 0 to 3 passed along with
        // this activity.
        micTypeAdapter.setOnItemClickListener(RoomCreateItemClickListener(this,0))
        micListAdapter.setOnItemClickListener(RoomCreateItemClickListener(this,1))
        backgroundTypeAdapter.setOnItemClickListener(RoomCreateItemClickListener(this,2))
        backgroundAdapter.setOnItemClickListener(RoomCreateItemClickListener(this,3))
    }

    /**
     * Inflates the layout without a parent and looks up each required view by id. The variable id
     * always holds the id being looked up, so when a lookup yields null, return@missingId leaves
     * the run block and the exception names that view.
     */
    override fun createBinding(inflater: LayoutInflater): ActivityRoomCreateBinding {
        val view = inflater.inflate(R.layout.activity_room_create, null, false)
        var id = R.id.btnCommit
        run missingId@{
            val btnCommit = ViewBindingUtil.findChildView(id, view) as TextView? ?: return@missingId
            id = R.id.editDebutVoiceRoomTitle
            val editDebutVoiceRoomTitle = ViewBindingUtil.findChildView(id, view) as TextView? ?: return@missingId
            id = R.id.groupReplace
            val groupReplace = ViewBindingUtil.findChildView(id, view) as Group? ?: return@missingId
            id = R.id.ibDebutPictureAdd
            val ibDebutPictureAdd = ViewBindingUtil.findChildView(id, view) as ImageView? ?: return@missingId
            id = R.id.ivBack
            val ivBack = ViewBindingUtil.findChildView(id, view) as ImageView? ?: return@missingId
            id = R.id.ivReplace
            // Views such as ivReplace and the text labels are only checked for presence and are
            // not passed into the binding.
            ViewBindingUtil.findChildView(id, view) as ImageView? ?: return@missingId
            id = R.id.rvRoomBackgroundList
            val rvRoomBackgroundList = ViewBindingUtil.findChildView(id, view) as RecyclerView? ?: return@missingId
            id = R.id.rvRoomBackgroundType
            val rvRoomBackgroundType = ViewBindingUtil.findChildView(id, view) as RecyclerView? ?: return@missingId
            id = R.id.rvRoomMicType
            val rvRoomMicType = ViewBindingUtil.findChildView(id, view) as RecyclerView? ?: return@missingId
            id = R.id.rvRoomMicTypeList
            val rvRoomMicTypeList = ViewBindingUtil.findChildView(id, view) as RecyclerView? ?: return@missingId
            id = R.id.tvDebutVoiceRoomTitleNumber
            val tvDebutVoiceRoomTitleNumber = ViewBindingUtil.findChildView(id, view) as TextView? ?: return@missingId
            id = R.id.tvReplace
            ViewBindingUtil.findChildView(id, view) as TextView? ?: return@missingId
            id = R.id.tvRoomBackground
            ViewBindingUtil.findChildView(id, view) as TextView? ?: return@missingId
            id = R.id.tvRoomLabel
            ViewBindingUtil.findChildView(id, view) as TextView? ?: return@missingId
            id = R.id.tvRoomMicType
            ViewBindingUtil.findChildView(id, view) as TextView? ?: return@missingId
            id = R.id.tvRoomName
            ViewBindingUtil.findChildView(id, view) as TextView? ?: return@missingId
            id = R.id.tvRoomNameIcon
            ViewBindingUtil.findChildView(id, view) as TextView? ?: return@missingId
            id = R.id.vInputRoomName
            val vInputRoomName: View = ViewBindingUtil.findChildView(id, view) ?: return@missingId
            id = R.id.voiceRoomBtnRoomSetLabel
            val voiceRoomBtnRoomSetLabel = ViewBindingUtil.findChildView(id, view) as FlexboxLayout? ?: return@missingId
            // The root view is cast to ConstraintLayout, so the layout's root must be one.
            return ActivityRoomCreateBinding(
                view as ConstraintLayout,
                btnCommit,
                editDebutVoiceRoomTitle,
                groupReplace,
                ibDebutPictureAdd,
                ivBack,
                rvRoomBackgroundList,
                rvRoomBackgroundType,
                rvRoomMicType,
                rvRoomMicTypeList,
                tvDebutVoiceRoomTitleNumber,
                vInputRoomName,
                voiceRoomBtnRoomSetLabel
            )
        }
        // Reached only when a lookup returned null; getResourceName turns the last id tried into
        // its full resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


}
