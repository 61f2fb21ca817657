/*
 * Shows a dialog offering up to two gifts for unlocking a chat with one user, and lets the user
 * pick one and send it. The companion's show stores the user id and gift list in the fragment
 * arguments; initData reads them back, closes the dialog with an error toast if either is missing,
 * then wires the grid, the two buttons and two ChatPresent LiveData observers. GiftAdapter's
 * selectedGift is the shared selection state: initData preselects the first gift, and each item
 * tap replaces it and enables the send button. The dialog closes when sendSuccess turns true, or
 * after needCharge turns true and a charge dialog has been opened.
 */
package com.model.chat.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.common.base.base.Navigator
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.utils.DensityUtils2
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.getStringById
import com.base.network.bean.ChatGiftUnlockBean
import com.base.network.bean.UserInfoBean
import com.base.network.utils.NetworkConstants
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cheers.samer.R
import com.model.chat.present.ChatPresent
import valretec.RecyclerListBinding

class ChatGiftUnlockDialog : BaseDialogFragment<RecyclerListBinding>() {

    val adapter = GiftAdapter()
    var chatUserId: String? = null
    private var gifts: List<ChatGiftUnlockBean>? = null
    val viewModel by lazy { ViewModelProvider(this).get(ChatPresent::class.java) }

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup?): RecyclerListBinding {
        val view = layoutInflater.inflate(R.layout.dialog_chat_gift_unlock, null, false)
        // every view of the layout must be present, otherwise report the missing id
        var id = R.id.clDialog
        // id is reassigned before each lookup, so if the chain breaks it names the first absent
        // view; clDialog, ivEndBg and tvTitle are only checked for presence and are not kept in
        // the binding.
        if (view.findViewById<ConstraintLayout>(id) != null) {
            id = R.id.ivEndBg
            if (view.findViewById<ImageView>(id) != null) {
                id = R.id.rvGift
                val rvGift = view.findViewById<RecyclerView>(id)
                if (rvGift != null) {
                    id = R.id.tvCancel
                    val tvCancel = view.findViewById<TextView>(id)
                    if (tvCancel != null) {
                        id = R.id.tvSendGift
                        val tvSendGift = view.findViewById<TextView>(id)
                        if (tvSendGift != null) {
                            id = R.id.tvTitle
                            if (view.findViewById<TextView>(id) != null) {
                                return RecyclerListBinding(
                                view as ConstraintLayout,
                                rvGift,
                                tvCancel,
                                tvSendGift,
                                )
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun initData() {
        arguments?.let {
            this.chatUserId = it.getString(KEY_CHAT_USER_ID)
            // A missing or non-ArrayList value becomes null, and take(2) keeps only the first two
            // entries, e.g. five gifts show the first two; an empty list is not null, so it passes
            // the check below and shows no items with nothing selected.
            this.gifts = (it.getSerializable(KEY_GIFTS) as? ArrayList<ChatGiftUnlockBean>)?.take(2)
        }
        // Copying the mutable properties into locals lets the null check below smart-cast them.
        val chatUserId = this.chatUserId
        val gifts = this.gifts
        if (chatUserId == null || gifts == null) {
            dismiss()
            NetworkConstants.showToast(getStringById(R.string.text_unknown_error))
            return
        }
        binding.run {
            // Two columns, so the at most two gifts kept above fit on a single row.
            rvGift.layoutManager = GridLayoutManager(rvGift.context, 2)
            rvGift.adapter = adapter

            // 取消
            emptyText.setOnClickListener { dismiss() }

            // 发送
            sendText.setOnClickListener(GiftUnlockClickListener(this@ChatGiftUnlockDialog, 0))
        }
        // Only true closes the dialog; false or null leave it open.
        viewModel.sendSuccess.observe(this) {
            if (it == true) {
                dismiss()
            }
        }
        // notifyDataSetChanged rebinds every row, so the previously selected row also loses its
        // selected state.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.selectedGift = adapter.getItem(position)
            adapter.notifyDataSetChanged()
            binding.sendText.isEnabled = true
        }
        viewModel.needCharge.observe(this) {
            if (it == true) {
                // The flag is reset before acting so the same true value is not handled twice if
                // the observer fires again; the false this posts is ignored by the check above.
                viewModel.needCharge.value = false
                val userBean = UserInfoBean.UserInfoCache.getUserBean()
                // A user for whom hasFirstCharge is true gets the first-charge dialog; everyone
                // else, including when no cached user exists, gets the start-charge dialog.
                if (userBean != null && userBean.hasFirstCharge()) {
                    // 首充
                    val firstChargeDialogFragment = Navigator.findFragment(parentFragmentManager, DialogFragment::class.java)
                    // A new dialog is shown only when the lookup finds no fragment or one that is
                    // not added, which avoids stacking a second charge dialog.
                    if (firstChargeDialogFragment == null || !firstChargeDialogFragment.isAdded) {
                        (Navigator.routeTo("/model_base_common/FirstChargeDialog") as DialogFragment)
                            .showNow(parentFragmentManager, DialogFragment::class.java.name)
                    }
                } else {
                    val startChargeDialogFragment = Navigator.findFragment(parentFragmentManager, DialogFragment::class.java)
                    // Same guard as the first-charge branch, but this dialog is shown with the
                    // asynchronous show instead of showNow.
                    if (startChargeDialogFragment == null || !startChargeDialogFragment.isAdded) {
                        (Navigator.navigateForResult("/model_base_common/StartChargeDialog", "tips", null) as DialogFragment)
                            .show(parentFragmentManager, DialogFragment::class.java.name)
                    }
                }
                // The state-loss variant avoids an exception if the fragment state has already
                // been saved.
                dismissAllowingStateLoss()
            }
        }
        // Set before setList so the first bind already marks the first gift as selected.
        adapter.selectedGift = gifts.firstOrNull()

        adapter.setList(gifts)
    }

    /**
     * Binds each gift's price and image, and marks the row selected when its item equals
     * selectedGift.
     */
    class GiftAdapter : BaseQuickAdapter<ChatGiftUnlockBean, BaseViewHolder>(R.layout.item_chat_gift_unlock) {
        var selectedGift: ChatGiftUnlockBean? = null

        override fun convert(helper: BaseViewHolder, item: ChatGiftUnlockBean) {
            // Compared with ==, so selection follows the bean's equals.
            helper.itemView.isSelected = item == selectedGift
            helper.getView<TextView>(R.id.tvGiftPrice).text = item?.price
            // The icon is loaded at 106 by 98 dp.
            ImageViewUtils.loadImageWithRoundedCorners(
                helper.getView<ImageView>(R.id.ivGift),
                item?.icon,
                DensityUtils2.dp(106),
                DensityUtils2.dp(98),
                0,
            )
        }
    }

    companion object {
        private const val KEY_CHAT_USER_ID = "key_chat_user_id"
        private const val KEY_GIFTS = "key_gifts"

        /**
         * The values go into arguments rather than fields so initData can read them back after the
         * fragment is recreated; the list is an ArrayList because putSerializable needs a
         * Serializable value.
         */
        fun show(chatUserId: String, gifts: ArrayList<ChatGiftUnlockBean>, fragmentManager: FragmentManager) {
            ChatGiftUnlockDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_CHAT_USER_ID, chatUserId)
                    putSerializable(KEY_GIFTS, gifts)
                }
                show(fragmentManager, null)
            }
        }
    }
}
