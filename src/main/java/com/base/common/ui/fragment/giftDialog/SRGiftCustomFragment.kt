/*
 * Shows the first gift of the custom tab from the activity-scoped SRGiftViewModel: a cover frame
 * animation, the gift icon, a description and a highlighted title line. The giftMap observer looks
 * the tab up by its string resource id and does nothing when the tab or its first gift is missing.
 * createBinding builds the binding by hand, finding each required child view in turn and failing
 * with the resource name of the first one that is absent.
 */
package com.base.common.ui.fragment.giftDialog

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import app.binding.ItemEffectBinding as SrGiftCustomBinding
import views.ViewFinder
import com.base.common.base.base.BaseFragment
import com.base.common.ui.viewmodel.giftDialog.SRGiftViewModel
import com.base.common.utils.DensityUtils2
import com.base.common.utils.SpannableTextBuilder
import com.base.common.utils.SpanUtils
import com.base.common.utils.getColor
import com.base.common.utils.getStringById
import com.base.common.utils.loadGlideImage
import com.base.common.utils.loadSvga
import com.base.common.utils.resolveUrl
import com.base.common.widget.MySvgaImageView
import com.cheers.samer.R

class SRGiftCustomFragment : BaseFragment<SrGiftCustomBinding>() {
    private val viewModel: SRGiftViewModel by activityViewModels()

    override fun initView() {

    }

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun setLiveDataObserve(owner: LifecycleOwner) {
        viewModel.giftMap.observe(owner) { map ->
            val tabItem = map[R.string.text_gift_tab_custom]
            val item = tabItem?.giftDisplayVOList?.firstOrNull()
            item ?: return@observe
            mBinding.run {
                svgaGiftCoverBoard.loadSvga("room_top_frame1.svga")
                // The icon is loaded at 54 dp in both width and height.
                ivGiftCover.loadGlideImage(item.giftIcon.resolveUrl(),DensityUtils2.dpToPx(54f),DensityUtils2.dpToPx(54f),0)
                // color holds the gift name, not a color value; it becomes the second argument of
                // the title format below.
                var color = item.giftName.orEmpty()
                val userName = item.customizedName.orEmpty()
                tvGiftDesc.text = userName

                // The title template gets the user name first and the gift name second; a null
                // name in either becomes an empty string.
                val str = String.format(getStringById(R.string.text_gift_custom_title),userName,color)
                SpannableTextBuilder().apply {
                    content.append(str)
                    // Only the first match of each name in the built string is tinted with
                    // color_fa45ff.
                    highlightMatches(userName, getColor(R.color.color_fa45ff, requireActivity()), false, SpanUtils.Which.FIRST)
                    highlightMatches(color, getColor(R.color.color_fa45ff, requireActivity()), false, SpanUtils.Which.FIRST)
                }.applyToView(countText)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): SrGiftCustomBinding {
        // Inflated with no parent; the root must be a ConstraintLayout, because it is cast to one
        // when the binding is built.
        val view = inflater.inflate(R.layout.fragment_sr_gift_custom, null, false)
        // id of the view currently looked up, reported if it is missing
        var id = R.id.ivGiftCover
        val ivGiftCover = ViewFinder.findChild(R.id.ivGiftCover, view) as ImageView?
        if (ivGiftCover != null) {
            id = R.id.svgaGiftCoverBoard
            val svgaGiftCoverBoard = ViewFinder.findChild(R.id.svgaGiftCoverBoard, view) as MySvgaImageView?
            if (svgaGiftCoverBoard != null) {
                id = R.id.tvGiftDesc
                val tvGiftDesc = ViewFinder.findChild(R.id.tvGiftDesc, view) as TextView?
                if (tvGiftDesc != null) {
                    id = R.id.tvGiftUserName
                    val tvGiftUserName = ViewFinder.findChild(R.id.tvGiftUserName, view) as TextView?
                    if (tvGiftUserName != null) {
                        id = R.id.viewBg
                        val viewBg: View? = ViewFinder.findChild(R.id.viewBg, view)
                        if (viewBg != null) {
                            return SrGiftCustomBinding(view as ConstraintLayout, ivGiftCover, svgaGiftCoverBoard, tvGiftDesc, tvGiftUserName, viewBg)
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id then names that view, for example viewBg
        // when the first four views were found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
