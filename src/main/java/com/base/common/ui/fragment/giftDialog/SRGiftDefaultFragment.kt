/*
 * Builds the default gift tab's footer by hand from a layout, then keeps its text in step with the
 * gift map held by the activity-scoped SRGiftViewModel. createBinding must succeed before
 * observeData runs, because the observer writes into binding.tvGiftDefault. Only the map entry
 * keyed by the normal-tab string resource is read here.
 */
package com.base.common.ui.fragment.giftDialog

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import com.base.common.base.base.BaseFragment
import com.base.common.ui.viewmodel.giftDialog.SRGiftViewModel
import com.base.common.utils.SpanUtils
import com.base.common.utils.SpannableTextBuilder
import com.base.common.utils.getColorById
import com.base.common.utils.getStringById
import com.cheers.samer.R
import app.binding.FooterBinding
import views.ViewFinder as ChildViews
class SRGiftDefaultFragment : BaseFragment<FooterBinding>() {

    private val viewModel by activityViewModels<SRGiftViewModel>()

    override fun createBinding(inflater: LayoutInflater): FooterBinding {
        // Inflated with no parent; the root must be a LinearLayout, or the cast when the binding
        // is built throws.
        val view = inflater.inflate(R.layout.fragment_sr_gift_default, null, false)
        // Every required child must be present; otherwise report the first missing id
        var missingId = R.id.ivGift
        // ivGift is checked for presence but not passed to FooterBinding. missingId moves forward
        // before each lookup, so if tvGiftDefault is absent the exception names
        // R.id.tvGiftDefault.
        if (ChildViews.findChildViewById<ImageView>(R.id.ivGift, view) != null) {
            missingId = R.id.tvGiftDefault
            val tvGiftDefault = ChildViews.findChildViewById<TextView>(R.id.tvGiftDefault, view)
            if (tvGiftDefault != null) {
                missingId = R.id.viewGiftDefault
                val viewGiftDefault = ChildViews.findChildViewById<View>(R.id.viewGiftDefault, view)
                if (viewGiftDefault != null) {
                    return FooterBinding(
                        view as LinearLayout,
                        tvGiftDefault,
                        viewGiftDefault
                    )
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {}

    override fun observeData(owner: LifecycleOwner) {
        viewModel.giftMap.observe(owner) { map ->
            map[R.string.text_gift_tab_normal]?.apply {
                SpannableTextBuilder().apply {
                    // The threshold template is filled with giftType, and the result becomes the
                    // builder's content.
                    String.format(
                        getStringById(R.string.text_gift_banner_threshold),
                        giftType
                    ).also { content.append(it) }

                    // Only the first match of giftType's text in that content is colored, using a
                    // color resolved through the text view's context.
                    highlightMatches(
                        giftType.toString(),
                        getColorById(R.color.color_fdcb0a, binding.tvGiftDefault.context),
                        true,
                        SpanUtils.Which.FIRST
                    )

                }.applyToView(binding.tvGiftDefault)
            }
        }
    }

    override fun release() {}

    override fun initListener() {}

}
