/*
 * Shows a bottom sheet listing report reasons, lets the user pick one, and sends it as either a
 * user report or a room report before closing. initView first reads the "list", "reportId" and
 * "isRoom" arguments, then fills ReportReasonAdapter with the list. The adapter only remembers
 * which row was tapped. The submit button reads that index back from the adapter to choose the
 * reason and the ReportViewModel call, so nothing can be submitted until a row is picked.
 */
package com.model.room.ui.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.base.dialog.BaseDialogFragment
import com.base.network.utils.ToastUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cheers.samer.R
import databinding.DialogReportBinding
import databinding.ReportItemBinding

@Route(path = "/model_room/ReportDialog")
class ReportDialog : BaseDialogFragment<DialogReportBinding>() {

    /**
     * Each entry is passed to setText in convert, so it is used as a string resource id. The same
     * id is what gets reported.
     */
    private var itemIds: ArrayList<Int>? = null
    internal var reportId: String? = null

    internal var isRoom: String? = null

    override fun initView() {
        val decorView: View = requireActivity().window.decorView
        val contentView = decorView.findViewById<View>(android.R.id.content) as ViewGroup
        if (requireActivity().window.decorView.findViewById<View>(android.R.id.content) is ViewGroup) {

        }

        //读取传递的参数
        itemIds = arguments?.getIntegerArrayList("list")
        // Forwarded unchanged to whichever report call runs; it is null when the argument is
        // absent.
        reportId = arguments?.getString("reportId")
        isRoom = arguments?.getString("isRoom")

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@ReportDialog.context)
            val adapter = ReportReasonAdapter()

            this.adapter = adapter
            adapter.setItems(itemIds)
            // A tap only records the position; the report is sent later from the submit button.
            adapter.setOnItemClickListener { _, _, position ->
                adapter.setSelectPosition(position)
            }
        }

        binding.btnSubmit.setOnClickListener {
            val adapter = binding.recyclerView.adapter as ReportReasonAdapter
            // -1 means no row has been tapped yet, so a toast asks for a choice and the dialog
            // stays open.
            if (adapter.getSelectPosition() != -1) {
                // The openers pass "NO" for a user (the user card) and "YES" for the room; only
                // "NO" reports a user, anything else the room.
                if (!isRoom.isNullOrEmpty() && isRoom.equals("NO")) {
                    // The value sent is the resource id at the chosen index, not the text shown
                    // for it.
                    reportUser(adapter.items[adapter.getSelectPosition()])
                } else {
                    reportRoom(adapter.items[adapter.getSelectPosition()])
                }
                // The dialog closes as soon as the call is made; the success toast comes later
                // from the callback.
                dismiss()
            } else {
                ToastUtils.showShort(R.string.text_select_report)
            }
        }
    }

    private fun reportRoom(reason: Int) {
        ReportViewModel.reportRoom(reason, reportId) {
            ToastUtils.showShort(R.string.text_report_success)
        }
    }

    private fun reportUser(reason: Int) {
        ReportViewModel.reportUser(reason, reportId) {
            ToastUtils.showShort(R.string.text_report_success)
        }
    }

    override fun isDialogCancelable(): Boolean? = true

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): DialogReportBinding {
        return DialogReportBinding.inflate(layoutInflater, container, false)
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    class ReportReasonAdapter : BaseBindingAdapter<Int, ReportItemBinding>() {
        /**
         * -1 matches no adapter position, so no row shows as selected until one is tapped.
         */
        private var selectPosition = -1
        val items: List<Int> get() = data

        fun getSelectPosition() = selectPosition

        fun setSelectPosition(position: Int) {
            selectPosition = position
            // Rebinding every row also clears the old selection. For example, moving from row 1 to
            // row 3 must redraw both rows.
            notifyDataSetChanged()
        }

        override fun createBinding(
            parent: ViewGroup,
            viewType: Int,
            layoutInflater: LayoutInflater
        ): ReportItemBinding {
            return ReportItemBinding.inflate(layoutInflater, parent, false)
        }

        override fun convert(holder: BaseViewHolder, item: Int) {
            val binding = (holder as ViewBindingHolder).binding as ReportItemBinding
            binding.tvReason.setText(item)
            // Only the row whose position equals selectPosition gets the selected state, which
            // drives its look.
            binding.tvReason.isSelected = holder.bindingAdapterPosition == selectPosition
        }
    }

}
