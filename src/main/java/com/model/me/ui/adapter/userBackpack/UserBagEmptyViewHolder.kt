/*
 * Empty-state cell for the backpack. Its binding comes from the empty layout, after checking that
 * the ivItemBg image view exists. Binding ignores the data and only sets a tap on clBaseItem that
 * calls the listener's onEmptyClick.
 */
package com.model.me.ui.adapter.userBackpack

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.common.view.videoPhotoView.setDelayedClick
import com.base.network.bean.MallBean
import com.cheers.samer.R
import app.ui.widget.DualLayoutBinding as UserBagEmptyBinding
import views.ViewFinder
/**
 * 空数据
 */
class UserBagEmptyViewHolder constructor(parent: ViewGroup, viewType: Int) :
    BaseUserBagViewHolder<UserBagEmptyBinding>(parent, viewType) {

    override fun bindData(data: MallBean?) {
        mBinding.clBaseItem.setDelayedClick(500) {
            listener?.onEmptyClick()
        }
    }

    /**
     * 获取 ItemViewBinding
     *
     * @param layoutInflater [LayoutInflater]
     * @return [UserBagEmptyBinding]
     */
    override fun inflateBinding(layoutInflater: LayoutInflater, rootView: ViewGroup): UserBagEmptyBinding {
        val view = layoutInflater.inflate(
            R.layout.item_user_bag_item_empty, rootView, false
        )
        val layout = view as ConstraintLayout
        // ivItemBg is only checked for presence and is not kept in the binding.
        if (ViewFinder.findChildById(R.id.ivItemBg, view) as ImageView? == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.ivItemBg)
            )
        }
        // The same ConstraintLayout is passed for both binding parameters. It is not attached
        // here; the base class adds it to its layout.
        return UserBagEmptyBinding(layout, layout)
    }
}
