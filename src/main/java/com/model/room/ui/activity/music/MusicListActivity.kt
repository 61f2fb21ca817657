/*
 * Shows a list of music entries. loadData asks the view model for the list, initData sets up the
 * RecyclerView with a divider decoration and the adapter, and initListener wires the upload
 * button, the row delete icon and the view model's musicList LiveData. Each musicList emission
 * replaces the adapter's rows, and a null or empty list installs an empty view at most once. Both
 * binding inflaters check the required child views in a fixed order and throw an exception naming
 * the first one that is absent.
 */
package com.model.room.ui.activity.music

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.camera.core.PermissionScrollCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import views.ViewFinder as ViewLookup
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.base.base.BaseActivity
import com.base.common.utils.DateUtils2
import com.base.common.utils.DensityUtils
import com.base.common.utils.PermissionUtils
import com.base.common.utils.getStringById
import com.base.common.view.videoPhotoView.setOnThrottledClickListener
import com.base.common.widget.MarqueeTextView
import com.cheers.samer.R
import com.model.main.ui.fragment.otherUserInfo.CallbackHandler as ItemChildClickHandler
import com.model.room.ui.viewmodel.MusicListViewModel
import databinding.ItemRoomMusicListBinding
import app.ui.binding.RoomListBinding
import emptyview.LayoutEmptyBinding
import itemdecoration.DividerDecoration
import model.MusicInfo
import permissiongroup.PermissionGroup
import permissionrequest.PermissionRequest

@Route(path = "/model_room/MusicListActivity")
class MusicListActivity: BaseActivity<RoomListBinding>() {

    /**
     * Rows are typed as MusicInfo?, so a null item is still drawn, with no name and a zero
     * duration.
     */
    class MusicAdapter: BaseBindingAdapter<MusicInfo?, ItemRoomMusicListBinding>(){

        override fun createBinding(
            parent: ViewGroup,
            viewType: Int,
            inflater: LayoutInflater
        ): ItemRoomMusicListBinding {
            val view = inflater.inflate(R.layout.item_room_music_list, parent, false)
            // missingId always holds the ID being checked, so the exception names exactly the
            // first absent view; each successful lookup moves it on to the next ID.
            var missingId = R.id.ivDelete
            // ivDelete is not kept in the binding, but the row still must contain it because
            // the adapter registers it for child clicks.
            if ((ViewLookup.findChildViewById(R.id.ivDelete, view) as ImageView?) != null) {
                missingId = R.id.tvMusicDuring
                val tvMusicDuring = ViewLookup.findChildViewById(R.id.tvMusicDuring, view) as TextView?
                if (tvMusicDuring != null) {
                    missingId = R.id.tvMusicName
                    val tvMusicName = ViewLookup.findChildViewById(R.id.tvMusicName, view) as MarqueeTextView?
                    if (tvMusicName != null) {
                        return ItemRoomMusicListBinding(view as ConstraintLayout, tvMusicDuring, tvMusicName)
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }

        override fun convert(
            holder: ViewBindingHolder,
            item: MusicInfo?
        ) {
            with(holder.binding as ItemRoomMusicListBinding){
                tvMusicName.text = item?.musicName
                // Milliseconds are truncated to whole seconds, for example 125900 ms gives 125 s
                // and a null item gives 0 s, before formatting into the localized duration
                // template.
                val seconds = (item?.durationMs ?: 0L) / 1000
                tvMusicDuring.text = String.format(getStringById(R.string.voiceroom_text_music_during), DateUtils2.formatElapsedHms(seconds))
            }
        }
        init {
            // Registering ivDelete sends taps on the delete icon to the child click listener set
            // in initListener, separate from taps on the rest of the row.
            addChildClickViewIds(R.id.ivDelete)
        }
    }

    /**
     * ARGB hex strings parsed with Color.parseColor in initData; defaultColor is the divider color
     * and highlightColor the padding color.
     */
    private val defaultColor = "#0D000000"
    private val highlightColor = "#1AFFFFFF"

    val viewModel by viewModels<MusicListViewModel>()
    /**
     * Public so DeleteMusicCallback can read adapter.data by position and reach the view model.
     */
    val adapter = MusicAdapter()

    override fun loadData() {
        viewModel.getMusicList()
    }

    override fun inflateBinding(inflater: LayoutInflater): RoomListBinding {
        val view = inflater.inflate(R.layout.activity_music_list, null, false)
        var missingId = R.id.ivClose
        // ivClose and tvTitle are only checked for presence; RoomListBinding keeps just the upload
        // button, the root layout and the list.
        if ((ViewLookup.findChildViewById(R.id.ivClose, view) as ImageView?) != null) {
            missingId = R.id.ivUploadMusic
            val ivUploadMusic = ViewLookup.findChildViewById(R.id.ivUploadMusic, view) as TextView?
            if (ivUploadMusic != null) {
                missingId = R.id.rvMusicList
                val rvMusicList = ViewLookup.findChildViewById(R.id.rvMusicList, view) as RecyclerView?
                if (rvMusicList != null) {
                    missingId = R.id.tvTitle
                    if ((ViewLookup.findChildViewById(R.id.tvTitle, view) as TextView?) != null) {
                        return RoomListBinding(ivUploadMusic, view as ConstraintLayout, rvMusicList)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun initData() {
        binding.rvMusicList.layoutManager = LinearLayoutManager(this)
        // Sizes are given in dp and converted to pixels for the device's density: an 8 dp divider
        // height, 1 dp width and 16 dp padding height.
        binding.rvMusicList.addItemDecoration(
            DividerDecoration(
                dividerColor = Color.parseColor(defaultColor),
                dividerHeight = DensityUtils.dp2px(this, 8f),
                dividerWidth = DensityUtils.dp2px(this, 1f),
                paddingColor = Color.parseColor(highlightColor),
                paddingHeight = DensityUtils.dp2px(this, 16f)
            )
        )

        binding.rvMusicList.adapter = adapter
    }

    override fun initListener() {
        // The 500 ms value is the throttle interval passed to the click helper.
        binding.ivUploadMusic.setOnThrottledClickListener(500L) {
            val activity = this@MusicListActivity
            val dialog = PermissionRequest(activity)
                .permissions(
                    listOf(
                        PermissionGroup.of(3)
                    )
                )
            // The callback is given the view model's onFilesSelected reference, so the result of
            // the permission flow is reported to the view model.
            PermissionUtils.request(dialog, PermissionScrollCallback(3, activity, viewModel::onFilesSelected))
        }
        val onDeleteCallback = ItemChildClickHandler(this, 4)
        // Receives the delete icon clicks registered in MusicAdapter's init block.
        adapter.setOnItemChildClickListener(onDeleteCallback)
        viewModel.musicList.observe(this){
            // setList runs before the empty check, so a null or empty emission also clears the
            // rows shown before.
            adapter.setList(it)
            // The emptyLayout == null test keeps repeated empty emissions from inflating and
            // setting a new empty view each time.
            if((it == null || it.isEmpty()) && adapter.emptyLayout == null) {
                val emptyBinding = LayoutEmptyBinding.inflate(
                    layoutInflater,
                    null, false
                )
                adapter.setEmptyView(emptyBinding.root)
            }
        }
    }
}
