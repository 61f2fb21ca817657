/*
 * Shows the user's album photos in a horizontal list backed by the activity-scoped edit-profile
 * view model. initView wires the adapter and requests the album. initData observes albumList and
 * rebuilds the adapter contents each time it changes. The public viewModel is also used by
 * AlbumUploadCallback to save uploaded photos.
 */
package com.model.me.ui.fragment.edUserInfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.base.base.BaseFragment
import com.base.common.utils.DensityUtils2
import com.base.common.utils.ImageViewUtils
import com.base.network.bean.AppImageInfoBean
import com.cheers.samer.R
import com.model.me.ui.viewmodel.EditUserInfoViewModel
import databinding.FragmentEditUserInfoAlbumBinding
import databinding.ItemEditUserInfoAlbumBinding

class EditUserInfoAlbumFragment :
    BaseFragment<FragmentEditUserInfoAlbumBinding>() {
    val adapter = EdUserInfoAlbumAdapter()
    /**
     * Scoped to the hosting activity, so this instance and its albumList are shared with other
     * users of this view-model class in that activity.
     */
    val viewModel: EditUserInfoViewModel by activityViewModels()

    override fun initListener() {
        adapter.setOnItemClickListener(AlbumAdapterListener(this))
        adapter.setOnItemChildClickListener(AlbumAdapterListener(this))
    }

    override fun createBinding(inflater: LayoutInflater): FragmentEditUserInfoAlbumBinding {
        return FragmentEditUserInfoAlbumBinding.inflate(inflater, null, false)
    }

    override fun initView() {
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvEdUserInfoAlbum.layoutManager = layoutManager
        binding.rvEdUserInfoAlbum.adapter = adapter
        // Results arrive through albumList, which initData observes.
        viewModel.loadAlbum(null)
    }

    override fun initData() {
        viewModel.albumList.observe(this) {
            // At most five photos; a trailing null slot is the "add" item while below the limit
            val album = it.list.orEmpty().take(5).toMutableList<AppImageInfoBean?>()
            // For example, three photos give four items (three plus the add slot), while five or
            // more give exactly five items and no add slot.
            if (album.size < 5) album.add(null)
            adapter.setList(album)
            binding.tvEdUserInfoAlbumTip.text = getString(R.string.edit_profile_upload_album)
            // The count uses the uncapped list size, so seven photos show 7/5 while only five are
            // listed.
            binding.tvAlbumCount.text = "${it.list?.size ?: 0}/5"
        }
    }

    class EdUserInfoAlbumAdapter :
        BaseBindingAdapter<AppImageInfoBean?, ItemEditUserInfoAlbumBinding>() {

        init {
            // Only photo items show the delete icon; the add slot keeps it invisible.
            addChildClickViewIds(R.id.ivEdUserInfoDel)
        }

        override fun createBinding(
            parent: ViewGroup,
            viewType: Int,
            layoutInflater: LayoutInflater
        ): ItemEditUserInfoAlbumBinding {
            return ItemEditUserInfoAlbumBinding.inflate(layoutInflater, parent, false)
        }

        override fun convert(helper: ViewBindingHolder, item: AppImageInfoBean?) {
            // The trailing add slot is a null item, so its url is null.
            val url = item?.image
            with(helper.binding as ItemEditUserInfoAlbumBinding) {
                // A non-null item whose image is null or empty also renders as the add slot with
                // its delete icon hidden.
                if (url.isNullOrEmpty()) {
                    ivEdUserInfoDel.visibility = View.INVISIBLE
                    ivEdUserInfoAlbum.setImageResource(R.drawable.draw_edit_profile_media_add)
                    return@with
                }
                ivEdUserInfoDel.visibility = View.VISIBLE
                // Draws the photo with a corner value of 8f into a 60 dp square, converted to
                // pixels first.
                ImageViewUtils.loadRoundedImage(
                    ivEdUserInfoAlbum,
                    url,
                    8f,
                    DensityUtils2.dp2px(60f),
                    DensityUtils2.dp2px(60f)
                )
            }
        }
    }
}
