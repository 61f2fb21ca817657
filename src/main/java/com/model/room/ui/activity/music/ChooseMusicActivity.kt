/*
 * Lets the user pick local music tracks for a room. After a permission request through
 * PermissionUtils, the tracks from the view model's musicList are shown in a RecyclerView, and
 * item clicks go to ChooseMusicListener. The view model's selectedCount drives the confirm and
 * preview buttons, which are enabled only while at least one track is selected. Confirm saves the
 * selection, and a true saveResult closes the screen.
 */
package com.model.room.ui.activity.music

import android.graphics.Color
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.base.base.BaseActivity
import com.base.common.utils.getStringById
import com.base.common.utils.PermissionUtils
import com.base.common.view.videoPhotoView.throttleClick
import com.cheers.samer.R
import com.model.room.ui.adapter.music.LocalMusicAdapter
import com.model.room.ui.viewmodel.ChooseMusicViewModel
import databinding.ActivityChooseMusicBinding
import permission.PermissionRequest
import permissiontype.PermissionTypes

@Route(path = "/model_room/ChooseMusicActivity")
class ChooseMusicActivity : BaseActivity<ActivityChooseMusicBinding>() {
    companion object {
        const val CODE = 0
    }

    val viewModel by viewModels<ChooseMusicViewModel>()
    private val musicAdapter = LocalMusicAdapter()


    override fun initView() {
        // ChooseMusicListener(this) is the permission callback; the same type also handles
        // item selection in initListener.
        PermissionUtils.request(
            PermissionRequest(this).permissions(listOf(PermissionTypes.forType(3))),
            ChooseMusicListener(this)
        )
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityChooseMusicBinding {
        return ActivityChooseMusicBinding.inflate(inflater)
    }

    override fun initData() {
        val rv = binding.rvMusicList
        val manager = LinearLayoutManager(this)
        rv.layoutManager = manager
        rv.adapter = musicAdapter
    }

    override fun initListener() {
        binding.ibBack.throttleClick(500) {
            finish()
        }
        binding.tvCancel.throttleClick(500) {
            finish()
        }
        musicAdapter.setOnItemClickListener(ChooseMusicListener(this))
        binding.tvPreview.throttleClick(500) {
            // Preview does nothing when nothing is selected, even though the button is also
            // disabled in that case.
            if (viewModel.selectedIndices.isEmpty()) return@throttleClick
            // The dialog is looked up by its route path and shown with that same path as its
            // fragment tag.
            val dialog = ARouter.getInstance().build("/model_room/MusicPreviewDialog")
                .navigation() as DialogFragment
            dialog.show(supportFragmentManager, "/model_room/MusicPreviewDialog")
        }
        binding.tvConfirm.throttleClick(500) {
            viewModel.saveSelectedMusic()
        }


        viewModel.musicList.observe(this) {
            musicAdapter.setList(it)
            binding.tvEmpty.isVisible = it.isEmpty()
        }
        viewModel.selectedCount.observe(this) {
            // A count of 2 picks the select-format string and fills in 2, while 0 picks the
            // please-select string; the count is passed as the format argument either way.
            val isSelected = it > 0
            binding.tvConfirm.isEnabled = isSelected
            binding.tvConfirm.text = String.format(
                getStringById(
                    if (isSelected) R.string.voiceroom_text_select_format
                    else R.string.voiceroom_text_please_select
                ), it
            )
            // #80FFFFFF is white with alpha 0x80, about half opacity, which gives the disabled
            // look.
            binding.tvConfirm.setTextColor(Color.parseColor(if (isSelected) "#FFFFFF" else "#80FFFFFF"))

            binding.tvPreview.setTextColor(Color.parseColor(if (isSelected) "#FFFFFF" else "#80FFFFFF"))
            binding.tvPreview.isEnabled = isSelected
        }
        // Only a true result finishes the activity; false leaves the screen open.
        viewModel.saveResult.observe(this) {
            if (it) finish()

        }
    }

    override fun initStatusBar() {
        super.initStatusBar()
        // This is set after super.initStatusBar, so this color replaces any that the base class
        // sets.
        window.statusBarColor = Color.parseColor("#3A3A3E")


    }


}
