/*
 * Bottom dialog that lists the users in a room's apply-up-mic list and lets the current user apply
 * or cancel. initData reads the room id from the activity-scoped RoomViewModel, then wires
 * observers on the dialog-scoped ApplyUpMicViewModel for the title count, the apply state and each
 * loaded page, and on RoomViewModel for users to drop from the list. The list is paged by item
 * count: listSize, taken from the adapter after each page, is the offset for the next load.
 */
package com.model.room.ui.dialog

import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.utils.getStringById
import com.base.common.utils.setVisibleOrGone
import com.base.common.view.videoPhotoView.setOnDebounceClickListener
import com.base.network.bean.RoomApplyUpMicListBean
import com.cheers.samer.R
import com.model.main.ui.fragment.otherUserInfo.CallbackHandler as OtherUserInfoListener
import com.model.room.ui.adapter.AudienceApplyUpMicAdapter
import com.model.room.ui.viewmodel.ApplyUpMicViewModel
import com.model.room.ui.viewmodel.RoomViewModel
import databinding.DialogAudienceApplyUpMicBinding

class AudienceApplyUpMicDialog : BaseDialogFragment<DialogAudienceApplyUpMicBinding>() {
    val applyUpMicViewModel by viewModels<ApplyUpMicViewModel>()
    private val roomViewModel by activityViewModels<RoomViewModel>()
    private val adapter = AudienceApplyUpMicAdapter()
    override fun isCancelOnTouchOutside(): Boolean? = true

    // Number of items loaded so far; used as the paging offset
    var listSize = 0

    override fun getGravity() = Gravity.BOTTOM

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogAudienceApplyUpMicBinding.inflate(inflater)

    override fun initData() {
        val contentView = requireActivity().window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
        // Without a room id the dialog dismisses, and the return leaves initData before any
        // observer, load or click listener is set up.
        applyUpMicViewModel.roomId = roomViewModel.roomInfo.value?.roomId ?: let {
            dismissAllowingStateLoss()
            return
        }
        binding.apply {
            rvWaitingMemberList.layoutManager = LinearLayoutManager(requireContext())
            rvWaitingMemberList.adapter = adapter
            applyUpMicViewModel.apply {
                requestNum.observe(this@AudienceApplyUpMicDialog) {
                    this@AudienceApplyUpMicDialog.binding.tvTitle.text = Html.fromHtml(
                        String.format(
                            getStringById(R.string.voiceroom_text_member_wait_queu_position),
                            it
                        )
                    )
                }
                // A true value makes the title and divider visible and turns the button into the
                // stroked cancel-queuing style; false hides them and shows the apply style and
                // text.
                canApply.observe(this@AudienceApplyUpMicDialog) {
                    with(this@AudienceApplyUpMicDialog) {
                        tvTitle.setVisibleOrGone(it)
                        binding.view.setVisibleOrGone(it)
                        tvApplyUpMic.background = resources.getDrawable(
                            if (it) R.drawable.draw_theme_dark_stroke_button
                            else R.drawable.draw_theme_dark_select_button
                        )
                        tvApplyUpMic.text = getStringById(
                            if (it) R.string.voiceroom_text_cancel_queuing else R.string.voiceroom_text_apply_up_mic
                        )
                    }
                }
                // Every emission triggers a refresh of the list, whatever value it carries.
                canCancel.observe(this@AudienceApplyUpMicDialog) {
                    binding.srlApplyUpMicList.autoRefresh()
                }
                // With listSize at 0 the page replaces the adapter contents; otherwise only a
                // non-empty page is appended. Load-more stays open only when the page has users
                // and hasMore is true, so an empty page with hasMore true still ends paging.
                applyUpMicList.observe(this@AudienceApplyUpMicDialog) {
                    binding.srlApplyUpMicList.finishRefresh(true)
                    if (!adapter.hasEmptyView()) {
                        adapter.setEmptyView(R.layout.view_room_empty_no_list)
                    }
                    val user = it?.list
                    val hasMore = !user.isNullOrEmpty() && it?.hasMore == true
                    if (listSize == 0)
                        adapter.setList(user)
                    else {
                        if (!user.isNullOrEmpty())
                            adapter.addData(user)

                    }
                    if (hasMore)
                        adapter.loadMoreModule.loadMoreComplete()
                    else
                        adapter.loadMoreModule.loadMoreEnd()
                    // After a first page of 20 and a second of 5, listSize becomes 25 and is the
                    // next offset.
                    listSize = adapter.data.size
                }
                // First load starts at offset 0, because listSize has not been changed yet.
                loadApplyUpMicList(listSize)
            }
            roomViewModel.apply {
                applyUpMicAgree.observe(this@AudienceApplyUpMicDialog) {
                    // Removes only the first entry whose userId matches; if none matches, the list
                    // is left unchanged.
                    val position = adapter.data.indexOfFirst { user ->
                        (user as RoomApplyUpMicListBean.User?)?.userId == it.userId
                    }
                    if (position >= 0)
                        adapter.remove(position)
                }
            }
            // A null canApply ignores the click; clicks within 500 ms of the last are debounced.
            setOnDebounceClickListener(tvApplyUpMic, 500L) {
                applyUpMicViewModel.canApply.value?.let {
                    if (it)
                        applyUpMicViewModel.cancelApplyUpMic()
                    else
                        applyUpMicViewModel.applyUpMic()
                }
            }
            srlApplyUpMicList.setOnRefreshListener(OtherUserInfoListener(this@AudienceApplyUpMicDialog,6))
        }
    }
}
