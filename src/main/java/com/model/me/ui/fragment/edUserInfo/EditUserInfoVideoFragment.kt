/*
 * Shows the user's videos as a horizontal row of at most three tiles, and lets the user add or
 * delete them. The list lives in an activity-scoped EditUserInfoViewModel. The fragment asks it to
 * load, observes videoList and rebuilds the adapter's items from each update. Adding goes through
 * the video picker with a VideoSelectCallback, which uploads the video and reports back to the
 * same view model, while deleting calls the view model directly. Both paths show a loading state
 * first and give the view model a HideLoadingAction.
 */
package com.model.me.ui.fragment.edUserInfo

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import databinding.FragmentEditUserInfoVideoBinding
import databinding.ItemEditUserInfoVideoBinding

import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.base.base.BaseFragment
import com.base.common.utils.DensityUtils
import com.base.common.utils.ImageLoader
import com.base.common.utils.setVisibleOrGone
import com.base.network.bean.AppImageInfoBean
import com.cheers.samer.R
import com.model.me.ui.viewmodel.EditUserInfoViewModel
import selector.ImageSelectUtils

class EditUserInfoVideoFragment :
    BaseFragment<FragmentEditUserInfoVideoBinding>() {

    /**
     * Scoped to the host activity, so other fragments of that activity share this instance and its
     * videoList; VideoSelectCallback also reaches the view model through this public property.
     */
    val viewModel: EditUserInfoViewModel by activityViewModels()

    val adapter = EdUserInfoVideoAdapter()

    override fun createBinding(inflater: LayoutInflater): FragmentEditUserInfoVideoBinding {
        return FragmentEditUserInfoVideoBinding.inflate(inflater)
    }

    override fun initView() {
        binding.rvEdUserInfoVideo.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvEdUserInfoVideo.adapter = adapter
        // The loaded list reaches the screen only through the videoList observer set up in
        // initData.
        viewModel.loadVideos(null)
    }

    override fun initListener() {
        binding.ivEdUserInfoMore.setOnClickListener {
            // Counts only real videos from the view model, not the null add slot, so with 1 video
            // the picker allows up to 2 more.
            val photoCount = viewModel.videoList.value?.list?.size ?: 0

            if (photoCount < MAX_COUNT) {
                ImageSelectUtils.videoSelect(
                    requireContext(),
                    maxSelectSize = MAX_COUNT - photoCount,
                    callback = VideoSelectCallback(this),
                    cancel = { })
            }
        }

        // Child clicks arrive only for views registered in the adapter's init block, which here is
        // just the delete icon.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view?.id == R.id.ivEdUserInfoDel) {
                showLoading(true)
                viewModel.deleteVideo((adapter.getItem(position) as AppImageInfoBean?)?.id.toString(),
                    HideLoadingAction(this))
            }
        }
        // the empty slot at the end of the list adds a video
        adapter.setOnItemClickListener { adapter, _, position ->
            if (adapter.getItem(position) == null) {
                ImageSelectUtils.videoSelect(
                    requireContext(),
                    maxSelectSize = 1,
                    callback = VideoSelectCallback(this),
                    cancel = { })
            }
        }
    }

    override fun initData() {
        viewModel.videoList.observe(this) {
            // Example: 2 videos become [v1, v2, null] with the counter "2/3", while 3 videos fill
            // every tile and leave no add slot.
            val list = it.list.orEmpty().take(MAX_COUNT)
            val mutableList = ArrayList<AppImageInfoBean?>(list)
            if (mutableList.size < MAX_COUNT) {
                mutableList.add(null)
            }
            adapter.setList(mutableList)
            binding.tvEdUserInfoVideoTip.text = getString(R.string.edit_profile_upload_video)
            binding.tvVideoCount.text = "${it.list?.size ?: 0}/${MAX_COUNT}"
        }

    }

    /**
     * Read by initListener and initData; it is set when the fragment is constructed, so it already
     * holds 3 before either of them runs.
     */
    private val MAX_COUNT = 3

    class EdUserInfoVideoAdapter : BaseBindingAdapter<AppImageInfoBean?, ItemEditUserInfoVideoBinding>() {
        init {
            // Only real videos show the delete icon; the add slot hides it.
            addChildClickViewIds(R.id.ivEdUserInfoDel)
        }

        override fun createBinding(
            parent: ViewGroup,
            viewType: Int,
            layoutInflater: LayoutInflater,
        ): ItemEditUserInfoVideoBinding {
            return ItemEditUserInfoVideoBinding.inflate(layoutInflater, parent, false)
        }

        /**
         * A null item is the add slot, so the delete and play icons are gone and the add drawable
         * is shown; a real item loads its image as a rounded thumbnail of 60dp by 60dp.
         */
        override fun convert(helper: ViewBindingHolder, item: AppImageInfoBean?) {
            val binding = helper.binding as ItemEditUserInfoVideoBinding
            if (item == null) {
                binding.ivEdUserInfoDel.setVisibleOrGone(false)
                binding.ivEdUserInfoPlay.setVisibleOrGone(false)
                binding.ivEdUserInfoVideo.setImageResource(R.drawable.draw_edit_profile_media_add)
            } else {
                binding.ivEdUserInfoDel.setVisibleOrGone(true)
                binding.ivEdUserInfoPlay.setVisibleOrGone(true)
                ImageLoader.loadRounded(
                    binding.ivEdUserInfoVideo,
                    item.image,
                    8f,
                    DensityUtils.dpToPx(60f),
                    DensityUtils.dpToPx(60f),
                )
            }
        }
    }
}
