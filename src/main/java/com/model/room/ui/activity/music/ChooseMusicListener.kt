package com.model.room.ui.activity.music

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

import permissioncallback.PermissionResultCallback

import java.util.ArrayList

class ChooseMusicListener(val activity: ChooseMusicActivity) :
    OnItemClickListener,
    PermissionResultCallback {

    override fun onResult(
        isAllPermission: Boolean,
        allPermission: ArrayList<String?>,
        denyPermission: ArrayList<String?>
    ) {
        // Any denied permission closes the chooser instead of loading local audio.
        if (isAllPermission) {
            activity.viewModel.loadLocalAudio()
        } else {
            activity.finish()
        }
    }

    /**
     * Invoke when user click item on recyclerview.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val viewModel = activity.viewModel
        val currentList = viewModel.musicList.value ?: return
        // Clicks on positions outside the current list are ignored.
        if (currentList.isEmpty() || position !in currentList.indices) return

        // Toggle the selection state of the clicked item
        val selectedIndices = viewModel.selectedIndices
        val contains = selectedIndices.contains(position)
        if (contains) {
            selectedIndices.remove(position)
        } else {
            selectedIndices.add(position)
        }
        currentList[position].isChecked = !contains

        // Reassigning the same list object still notifies observers, so the toggled isChecked
        // flags are redrawn.
        viewModel.musicList.value = currentList
        // The count always equals the size of the selected index set.
        viewModel.selectedCount.value = selectedIndices.size
    }
}
