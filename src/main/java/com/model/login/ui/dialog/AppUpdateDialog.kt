/*
 * Shows an app update prompt built from a HomeCheckAppUpdateBean passed in the fragment arguments.
 * onCreate restores that bean into updateInfo, and initView shows its remark and attaches
 * AppUpdateClickListener to two views. onResume applies the forced-update state by blocking
 * cancellation and hiding the second action. Together with the listener, a forced update leaves
 * only the mode-0 action, which opens the update URL without dismissing, so the user has no way to
 * close the dialog.
 */
package com.model.login.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.binding2.InfoRowBinding
import com.base.common.base.dialog.BaseDialogFragment
import com.base.network.bean.HomeCheckAppUpdateBean
import com.cheers.samer.R
import views.ViewFinder
class AppUpdateDialog : BaseDialogFragment<InfoRowBinding>() {

    // 更新信息
    var updateInfo: HomeCheckAppUpdateBean? = null

    companion object {
        // 版本更新对话框Key，传送HomeCheckAppUpdateBean
        const val KEY_UPGRADE_DATA = "KEY_UPGRADE_DATA"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val serializable = arguments?.getSerializable(KEY_UPGRADE_DATA)
        // as? gives null instead of throwing when the argument is absent or is not a
        // HomeCheckAppUpdateBean, leaving updateInfo null.
        updateInfo = serializable as? HomeCheckAppUpdateBean
    }

    override fun onResume() {
        super.onResume()
        
        // Re-evaluated on every resume, so a change to updateInfo after creation takes effect at
        // the next resume; a null updateInfo counts as not forced and leaves the dialog
        // cancelable.
        if (updateInfo?.forceUpdate == true){
            isCancelable = false
            binding.unitText.visibility = View.GONE
        }else{
            isCancelable = true
            binding.unitText.visibility = View.VISIBLE
        }
    }

    override fun initView() {
        binding.valueText.text = updateInfo?.remark

        // titleText takes the open-browser path (mode 0) and unitText the plain dismiss path (mode
        // 1).
        binding.titleText.setOnClickListener(
            AppUpdateClickListener(
                this,
                0
            )
        )

        binding.unitText.setOnClickListener(
            AppUpdateClickListener(
                this,
                1
            )
        )

    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): InfoRowBinding {
        // Inflated with a null parent, so the container plays no part in resolving the root's
        // layout params.
        val view = inflater.inflate(R.layout.dialog_app_update, null, false)
        // 逐个查找必需的子视图，缺失时抛出异常
        var missingId = R.id.cl
        if ((ViewFinder.findChildViewById(R.id.cl, view) as ConstraintLayout?) != null) {
            missingId = R.id.ivTopBg
            if ((ViewFinder.findChildViewById(R.id.ivTopBg, view) as ImageView?) != null) {
                missingId = R.id.nsvDesc
                if ((ViewFinder.findChildViewById(R.id.nsvDesc, view) as NestedScrollView?) != null) {
                    missingId = R.id.tvDesc
                    val tvDesc = ViewFinder.findChildViewById(R.id.tvDesc, view) as TextView?
                    if (tvDesc != null) {
                        missingId = R.id.tvGoto
                        val tvGoto = ViewFinder.findChildViewById(R.id.tvGoto, view) as TextView?
                        if (tvGoto != null) {
                            missingId = R.id.tvSkip
                            val tvSkip = ViewFinder.findChildViewById(R.id.tvSkip, view) as TextView?
                            if (tvSkip != null) {
                                missingId = R.id.tvTitle
                                if ((ViewFinder.findChildViewById(R.id.tvTitle, view) as TextView?) != null) {
                                    missingId = R.id.updateActions
                                    if ((ViewFinder.findChildViewById(R.id.updateActions, view) as LinearLayout?) != null) {
                                        missingId = R.id.updateCardBackground
                                        val updateCardBackground =
                                            ViewFinder.findChildViewById(R.id.updateCardBackground, view)
                                        if (updateCardBackground != null) {
                                            missingId = R.id.updateCardTop
                                            if ((ViewFinder.findChildViewById(R.id.updateCardTop, view) as Space?) != null) {
                                                missingId = R.id.updateTitleTop
                                                if ((ViewFinder.findChildViewById(R.id.updateTitleTop, view) as Space?) != null) {
                                                    // The root must be a LinearLayout, or this cast
                                                    // throws ClassCastException.
                                                    return InfoRowBinding(
                                                        view as LinearLayout,
                                                        tvDesc,
                                                        tvGoto,
                                                        tvSkip,
                                                        updateCardBackground
                                                    )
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
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
