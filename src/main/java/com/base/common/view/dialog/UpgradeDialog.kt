/*
 * Shows a level-up card for a charm or wealth upgrade described by the captured bean.
 * createBinding builds the binding from dialog_up_level. onCreate dims the window, chooses between
 * the animated view and a static image, and sets a formatted title. onShow then starts the
 * animation load once the dialog is on screen. Both callbacks cast the binding to SvgaCardBinding
 * and repeat the same SVGA test, so the two tests must stay identical.
 */
package com.base.common.view.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import views.ViewFinder as ViewBindingHelper
import com.base.common.base.dialog.BaseDialog
import com.base.common.utils.DensityUtils
import com.base.common.utils.getStringById
import com.base.common.utils.ImageViewUtils.loadImageWithPlaceholder
import com.base.common.widget.MySvgaImageView
import com.cheers.samer.R
import com.opensource.svgaplayer.SVGAImageView
import app.binding.SvgaCardBinding
import model.UpgradeBean

class UpgradeDialog(context: Context, private val bean: UpgradeBean) : BaseDialog<ViewBinding>(context), View.OnClickListener, DialogInterface.OnShowListener {
    /**
     * Only a click from the view with id imgUpgradeDismiss closes the dialog; clicks from any
     * other view are ignored.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.imgUpgradeDismiss) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        // Dims whatever lies behind the dialog, using an amount of 0.72.
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window?.setDimAmount(0.72f)
        // The cast holds because createBinding either returns an SvgaCardBinding or throws.
        val viewBinding = binding as SvgaCardBinding
        viewBinding.dismissButton.setOnClickListener(this)

        val netUrl = bean.imageUrl
        // A PAG url or a file name containing SVGA shows the animated view. Any other case hides
        // it and loads the url into the image view at 160 by 160 dp.
        if (SVGAImageView.isPagUrl(netUrl) || bean.fileName.contains("SVGA")) {
            viewBinding.svgaView.isVisible = true
            viewBinding.imageView.isVisible = false
        } else {
            viewBinding.svgaView.isGone = true
            viewBinding.imageView.isVisible = true
            viewBinding.imageView.loadImageWithPlaceholder(
                netUrl,
                DensityUtils.dpToPx(160f),
                DensityUtils.dpToPx(160f),
                0
            )
        }

        // A type containing CHARM picks the charm format and any other type picks the wealth
        // format; the level is formatted into the chosen string.
        val titleStr = if (bean.type.contains("CHARM")) {
            String.format(getStringById(R.string.text_charm_upgrade_format), bean.level)
        } else {
            String.format(getStringById(R.string.text_wealth_upgrade_format), bean.level)
        }
        viewBinding.titleText.text = titleStr
        // Registered so that onShow starts the animation only after the dialog is displayed.
        setOnShowListener(this)
    }

    override fun onShow(dialog: DialogInterface) {
        val netUrl = bean.imageUrl
        // This test must match the one in onCreate; otherwise the animation would load into a
        // hidden view or never load.
        if (SVGAImageView.isPagUrl(netUrl) || bean.fileName.contains("SVGA")) {
            (binding as SvgaCardBinding).svgaView
                .loadSvgaByUrl(
                    DensityUtils.dpToPx(160f),
                    DensityUtils.dpToPx(160f),
                    netUrl
                )
        }
    }

    // Binds the dialog_up_level views and fails with the name of the first missing view.
    override fun createBinding(layoutInflater: LayoutInflater): ViewBinding {
        // Inflated without a parent; the root is cast to ConstraintLayout when the binding is
        // built.
        val view = layoutInflater.inflate(R.layout.dialog_up_level, null, false)
        // id always holds the view currently being looked up, so a failure reports the first one
        // missing.
        var id = R.id.imgUpgrade
        val imgUpgrade = ViewBindingHelper.findChildViewById(R.id.imgUpgrade, view) as ImageView?
        if (imgUpgrade != null) {
            id = R.id.imgUpgradeDismiss
            val imgUpgradeDismiss = ViewBindingHelper.findChildViewById(R.id.imgUpgradeDismiss, view) as ImageView?
            if (imgUpgradeDismiss != null) {
                id = R.id.svgUpgrade
                val svgUpgrade = ViewBindingHelper.findChildViewById(R.id.svgUpgrade, view) as MySvgaImageView?
                if (svgUpgrade != null) {
                    id = R.id.tvUpgrade
                    val tvUpgrade = ViewBindingHelper.findChildViewById(R.id.tvUpgrade, view) as TextView?
                    if (tvUpgrade != null) {
                        id = R.id.upgradeArtworkBottom
                        // The barrier must exist, but it is not passed to the binding.
                        if (ViewBindingHelper.findChildViewById(R.id.upgradeArtworkBottom, view) as Barrier? != null) {
                            return SvgaCardBinding(view as ConstraintLayout, imgUpgrade, imgUpgradeDismiss, svgUpgrade, tvUpgrade)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
