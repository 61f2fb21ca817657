/*
 * Shows the user's recent contacts in a pageable list and shares an upload with the contacts they
 * check. Both view models are scoped to the activity, so the contact list and upload state are
 * shared with other screens in it. lazyLoad requests the first page, observeData fills the adapter
 * from pageState, and the adapter's callback enables the share button. Tapping share starts one of
 * two uploads, then closes the parent dialog.
 */
package com.model.chat.ui.fragment

import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.base.common.base.base.BaseLazyFragment
import com.base.common.view.videoPhotoView.clickNoRepeat
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.model.chat.present.ChatUploadViewModel
import com.model.chat.ui.adapter.ShareToContactAdapter
import com.model.chat.ui.viewmodel.ShareToRecentContactViewModel as ContactViewModel
import databinding.FragmentShareToContactBinding

class ShareToContactFragment : BaseLazyFragment<FragmentShareToContactBinding>() {

    private val uploadViewModel by activityViewModels<ChatUploadViewModel>()
    private val contactViewModel: ContactViewModel by activityViewModels()
    /**
     * The callback runs against the adapter's current data; a null isCheck counts as unchecked.
     */
    private val contactAdapter = ShareToContactAdapter {
        //至少选中一个联系人时才能分享
        binding.shareView.isEnabled = it.data.find { item -> item.isCheck == true } != null
    }

    override fun initData() {

    }

    override fun createBinding(inflater: LayoutInflater): FragmentShareToContactBinding {
        return FragmentShareToContactBinding.inflate(inflater);
    }

    override fun initView() {
        val layoutManager = LinearLayoutManager(requireContext())
        binding.apply {
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = contactAdapter
            // With no contacts, the list shows view_empty instead of a blank area.
            contactAdapter.isUseEmpty = true
            contactAdapter.setEmptyView(R.layout.view_empty)
            // Pull-up asks for the next page (false) and pull-down reloads from the start (true);
            // both results come back through pageState.
            refreshLayout.setOnLoadMoreListener {
                contactViewModel.loadConversations(false)
            }
            refreshLayout.setOnRefreshListener {
                contactViewModel.loadConversations(true)
            }
            shareView.clickNoRepeat(500) {//处理分享
                // An empty or null mediaType sends voices, and any other value sends photos; both
                // uploads get only the IM accounts of checked contacts.
                if(uploadViewModel.token.isNullOrEmpty()){
                    // Checked contacts with a null imAccount are dropped, so the list can be
                    // shorter than the number checked.
                    uploadViewModel.uploadVoices(contactAdapter.data
                            .filter { it.isCheck == true }
                            .mapNotNull { it.imAccount }
                            .toMutableList());
                }else{
                    uploadViewModel.uploadPhotos(contactAdapter.data
                            .filter { it.isCheck == true }
                            .mapNotNull { it.imAccount }
                            .toMutableList());
                }
                (parentFragment as? DialogFragment)?.dismissAllowingStateLoss();
                // The toast is shown as soon as the upload call returns, without waiting on any
                // upload result here.
                ToastUtils.showToast(R.string.text_invite_success)
            }
        }
    }

    override fun initListener() {
    }

    override fun observeData(owner: LifecycleOwner) {
        contactViewModel.pageState.observe(owner, Observer { state ->
            val isRefresh = state.isFirstLoad
            val adapter = contactAdapter
            val list = state.contacts
            // A first-load state replaces the rows; any other state appends them. For example, 20
            // rows plus a page of 10 gives 30, and a null page leaves the 20 unchanged.
            if (isRefresh) {
                adapter.setList(list)
            } else {
                list?.let { adapter.addData(it) }
            }
            // Refresh is finished on every state, including load-more results, so the spinner
            // never stays open.
            binding.refreshLayout.finishRefresh(true)
            // When hasMore is false, the list shows its no-more-data footer and stops further
            // load-more.
            if (state.hasMore) {
                binding.refreshLayout.finishLoadMore()
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        })
    }

    /**
     * Runs only on the first lazy load; it fetches page one as a refresh.
     */
    override fun lazyLoad() {
        contactViewModel.loadConversations(true);
    }
}
