/*
 * Bottom dialog that lists rig options, held as string resource ids, and reports the tapped row's
 * position through onRigSelected before closing itself. The two-argument constructor stores the
 * list and the callback. initView then binds a vertically scrolling RecyclerView to a RigAdapter
 * filled with those items. Tapping outside or pressing the confirm button only closes the dialog,
 * without calling back.
 */
package com.model.room.ui.dialog.voiceroom

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.base.dialog.BaseDialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import databinding.DialogMicBaseRigBinding
import databinding.ItemMicBaseRigBinding

class MicBaseRigDialog : BaseDialogFragment<ViewBinding> {

    private var rigItems: List<Int> = emptyList()

    var onRigSelected: ((Int) -> Unit)? = null

    /**
     * The no-argument constructor leaves rigItems empty and onRigSelected null, so a dialog the
     * framework recreates this way shows no rows and reports nothing.
     */
    constructor()

    constructor(list: List<Int>, block: (Int) -> Unit) : this() {
        this.rigItems = list
        this.onRigSelected = block
    }

    override fun getDialogGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun isCancelableOnTouchOutside(): Boolean? {
        return true
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): ViewBinding {
        return DialogMicBaseRigBinding.inflate(layoutInflater, viewGroup, false)
    }

    override fun initView() {
        val activityRoot = requireActivity().window.decorView.findViewById<View>(android.R.id.content)
        val isAtActivityRootView = activityRoot is ViewGroup

        // init recyclerview
        (binding as DialogMicBaseRigBinding).recyclerView.setLayoutManager(
            LinearLayoutManager(
                getContext()
            )
        )
        val adapter = RigAdapter()
        (binding as DialogMicBaseRigBinding).recyclerView.setAdapter(adapter)
        // The adapter shows rigItems itself; a choice is reported by its position, which the callers switch on.
        adapter.setNewData(rigItems)
        // Position indexes rigItems directly, so tapping the third row reports 2; with
        // onRigSelected null the tap still closes the dialog.
        adapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>?, _: View?, position: Int ->
            onRigSelected?.invoke(
                position
            )
            dismissAllowingStateLoss()
        }
        (binding as DialogMicBaseRigBinding).btnConfirm.setOnClickListener { view: View ->
            dismissAllowingStateLoss()
        }
    }

    class RigAdapter : BaseBindingAdapter<Any, ViewBinding>() {
        override fun createBinding(parent: ViewGroup?, viewType: Int, layoutInflater: LayoutInflater): ViewBinding {
            return ItemMicBaseRigBinding.inflate(layoutInflater, parent, false)
        }

        /**
         * The cast throws ClassCastException if anything other than an Int reaches the adapter.
         */
        override fun convert(helper: ViewBindingHolder, item: Any) {
            // items are string resource ids
            val rig = item as Int
            (helper.binding as ItemMicBaseRigBinding).tvRig.setText(rig)
        }
    }

}
