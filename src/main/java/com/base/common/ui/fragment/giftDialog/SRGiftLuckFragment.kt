/*
 * Inflates the lucky-gift header, checks that its required children exist and wraps them in a
 * HeaderBinding. It then keeps the title text in step with the activity-scoped SRGiftViewModel,
 * which the weekly-star fragment also uses. Whenever giftMap changes, the entry filed under the
 * lucky-tab string id fills the title template with that gift's name and count.
 */
package com.base.common.ui.fragment.giftDialog

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.binding.HeaderBinding
import views.ViewFinder
import com.base.common.base.base.BaseFragment
import com.base.common.ui.viewmodel.giftDialog.SRGiftViewModel
import com.base.common.utils.getStringById
import com.base.common.widget.GradientTextView
import com.cheers.samer.R

class SRGiftLuckFragment :
    BaseFragment<ViewBinding>() {
    private val viewModel: SRGiftViewModel by activityViewModels()
    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        // Inflating with no parent means the root's layout_ attributes have no effect until the
        // host attaches the view.
        val view = inflater.inflate(R.layout.fragment_sr_gift_luck, null, false)
        // Every required child view must be present; otherwise the first missing id is reported.
        var id = R.id.ivGiftLuckTop
        if (ViewFinder.findChildViewById<ImageView>(R.id.ivGiftLuckTop, view) != null) {
            id = R.id.tvGiftLuck
            val tvGiftLuck = ViewFinder.findChildViewById<TextView>(R.id.tvGiftLuck, view)
            if (tvGiftLuck != null) {
                id = R.id.tvTimes
                if (ViewFinder.findChildViewById<GradientTextView>(R.id.tvTimes, view) != null) {
                    id = R.id.tvTimesCount
                    if (ViewFinder.findChildViewById<GradientTextView>(R.id.tvTimesCount, view) != null) {
                        id = R.id.vGiftLuckBg
                        val vGiftLuckBg = ViewFinder.findChildViewById<View>(R.id.vGiftLuckBg, view)
                        if (vGiftLuckBg != null) {
                            // Only the root, tvGiftLuck and vGiftLuckBg are kept, while the other
                            // checked views are not stored. A root that is not a LinearLayout
                            // throws ClassCastException here.
                            return HeaderBinding(view as LinearLayout, tvGiftLuck, vGiftLuckBg)
                        }
                    }
                }
            }
        }
        // id holds the last id tried, so the message names the first view the lookup failed on.
        // For example, a layout lacking tvTimes reports that name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView() {
    }

    override fun initListener() {
    }

    override fun initClick() {
    }

    override fun observeData(owner: LifecycleOwner) {
        // Map keys are string resource ids, and with no entry for the lucky tab the title keeps
        // its previous text. For example, name "Rose" and count 3 fill the title template with
        // "Rose" and then 3.
        viewModel.giftMap.observe(owner) { map ->
            map[R.string.text_gift_tab_lucky]?.let {
                (mBinding as HeaderBinding).tvGiftLuck.text = String.format(
                    getStringById(R.string.text_gift_lucky_title), it.name, it.count
                )
            }

        }
    }

}
