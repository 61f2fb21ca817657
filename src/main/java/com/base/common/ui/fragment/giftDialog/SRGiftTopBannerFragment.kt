/*
 * Inflates a top banner layout, confirms that thirteen required child views exist and wraps only
 * the root in a ContainerBinding. A missing view stops creation with a NullPointerException naming
 * it. Once the view is set up the root is hidden, and the listener, click and observer hooks are
 * empty, so this class never fills or reveals the banner. It uses no view model or other shared
 * state.
 */
package com.base.common.ui.fragment.giftDialog

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.binding.ContainerBinding
import views.ViewFinder
import com.base.common.base.base.BaseFragment
import com.base.common.utils.setVisibleOrGone
import com.cheers.samer.R

class SRGiftTopBannerFragment :BaseFragment<ViewBinding>() {

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        // With a null parent and attachToRoot false, the inflated root stands alone, and its
        // layout_ attributes take no effect until something adds it to a container.
        val view = inflater.inflate(R.layout.fragment_sr_gift_top_banner_valentines, null, false)
        // Every required child view must be present; otherwise the first missing id is reported.
        var id = R.id.clProgressParent
        if (ViewFinder.findChildViewById<ConstraintLayout>(R.id.clProgressParent, view) != null) {
            id = R.id.clValentinesLayout
            if (ViewFinder.findChildViewById<ConstraintLayout>(R.id.clValentinesLayout, view) != null) {
                id = R.id.ivBg
                if (ViewFinder.findChildViewById<ImageView>(R.id.ivBg, view) != null) {
                    id = R.id.ivBox
                    if (ViewFinder.findChildViewById<ImageView>(R.id.ivBox, view) != null) {
                        id = R.id.ivClickCloseView
                        if (ViewFinder.findChildViewById<ImageView>(R.id.ivClickCloseView, view) != null) {
                            id = R.id.ivClickOpenLayout
                            if (ViewFinder.findChildViewById<FrameLayout>(R.id.ivClickOpenLayout, view) != null) {
                                id = R.id.ivCloseViewBox
                                if (ViewFinder.findChildViewById<ImageView>(R.id.ivCloseViewBox, view) != null) {
                                    id = R.id.ivIconLove
                                    if (ViewFinder.findChildViewById<ImageView>(R.id.ivIconLove, view) != null) {
                                        id = R.id.progressBarCp
                                        if (ViewFinder.findChildViewById<ProgressBar>(R.id.progressBarCp, view) != null) {
                                            id = R.id.tvContent
                                            if (ViewFinder.findChildViewById<TextView>(R.id.tvContent, view) != null) {
                                                id = R.id.tvCurrentLevel
                                                if (ViewFinder.findChildViewById<TextView>(R.id.tvCurrentLevel, view) != null) {
                                                    id = R.id.tvLevelProgress
                                                    if (ViewFinder.findChildViewById<TextView>(R.id.tvLevelProgress, view) != null) {
                                                        id = R.id.tvNextLevel
                                                        if (ViewFinder.findChildViewById<TextView>(R.id.tvNextLevel, view) != null) {
                                                            // None of the checked children are stored, because
                                                            // ContainerBinding receives only the root. A root
                                                            // that is not a ConstraintLayout throws
                                                            // ClassCastException here.
                                                            return ContainerBinding(view as ConstraintLayout)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message is
        // readable.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Passing false hides the root as soon as the view is built. Since every other hook in this
     * class is empty, nothing here shows it again.
     */
    override fun initView() {
        (mBinding as ContainerBinding).root.setVisibleOrGone(false)
    }

    override fun initListener() {

    }

    override fun initClick() {

    }

    override fun observeData(owner: LifecycleOwner) {

    }


}
