/*
 * Shows a preview of an ID-card resource. createBinding inflates the layout by hand, looks up the
 * two views it needs and wraps them in a binding, and throws if either is absent. initListener
 * watches the activity-scoped mallInfo and switches between two looks. With an empty display name
 * it shows only the remote resource image. Otherwise it shows the name as text over a bundled
 * image. Each use casts the base-typed binding back to the concrete binding class.
 */
package com.model.me.ui.fragment.resourcePreview

import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding as BaseBinding
import views.ViewFinder as ViewBindingHelper
import com.base.common.base.base.BaseFragment
import com.base.common.utils.dpToPx
import com.base.common.utils.ImageViewUtils.loadImageWithPlaceholder
import com.base.common.utils.ImageViewUtils.loadResourceImage
import com.base.common.utils.resolveUrl
import com.base.common.utils.visibleOrGone
import com.base.common.widget.GradientTextView
import com.cheers.samer.R
import com.model.me.ui.viewmodel.MallInfoViewModel as MallViewModel
import com.base.common.channel.ChannelClickListener
import app.ui.widget.GradientTextBinding as FragmentResourcePreviewIdCardBinding
class ResourcePreviewIdCardFragment : BaseFragment<BaseBinding>() {

    /**
     * Scoped to the host activity, so mallInfo set by other screens of that activity reaches this
     * fragment.
     */
    private val viewModel by activityViewModels<MallViewModel>()

    override fun initView() {
    }

    override fun createBinding(inflater: LayoutInflater): BaseBinding {
        // No parent is passed, so the root is built without a container; later code expects that
        // root to be a ConstraintLayout.
        val view = inflater.inflate(R.layout.fragment_resource_preview_id_card, null, false)
        // id of the view that is checked next, reported if it is missing
        var missingId = R.id.previewIcCard
        // The nullable cast lets an absent view pass on as null, so the check below handles it.
        val previewIcCard = ViewBindingHelper.findChildViewById(R.id.previewIcCard, view) as ImageView?
        if (previewIcCard != null) {
            // Advanced before the next lookup, so the error names the view that actually failed.
            missingId = R.id.tvPreviewUserBackpackWearCuteId
            val tvPreviewUserBackpackWearCuteId =
                ViewBindingHelper.findChildViewById(R.id.tvPreviewUserBackpackWearCuteId, view) as GradientTextView?
            if (tvPreviewUserBackpackWearCuteId != null) {
                // Reached only when both lookups succeeded.
                return FragmentResourcePreviewIdCardBinding(
                    view as ConstraintLayout,
                    previewIcCard,
                    tvPreviewUserBackpackWearCuteId
                )
            }
        }
        // Reached only after a null lookup. For example, if previewIcCard exists but the text view
        // does not, missingId already holds the text view's id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The whole root's click goes to ChannelClickListener, with this fragment and the fixed
     * argument 29.
     */
    override fun initClickListener() {
        (binding as FragmentResourcePreviewIdCardBinding).root.setOnClickListener(ChannelClickListener(this, 29))
    }

    override fun initListener() {
        // Runs on each mallInfo emission, and null values are skipped.
        viewModel.mallInfo.observe(this) {
            it?.let {
                // Only a non-null, empty displayName takes the first branch, which hides the text
                // and loads resourceUrl at 160dp square. A null displayName makes the check null
                // == true, which is false. It therefore takes the else branch and sets the text to
                // null, while the image shows the bundled mipmap instead of the remote resource.
                if (it.displayName?.isEmpty() == true) {
                    (binding as FragmentResourcePreviewIdCardBinding).tvPreviewUserBackpackWearCuteId.visibleOrGone(false)
                    (binding as FragmentResourcePreviewIdCardBinding).previewIcCard.loadImageWithPlaceholder(it.resourceUrl.resolveUrl(), 160f.dpToPx(), 160f.dpToPx(), 0)
                } else {
                    (binding as FragmentResourcePreviewIdCardBinding).tvPreviewUserBackpackWearCuteId.visibleOrGone(true)
                    (binding as FragmentResourcePreviewIdCardBinding).tvPreviewUserBackpackWearCuteId.text = it.displayName
                    (binding as FragmentResourcePreviewIdCardBinding).tvPreviewUserBackpackWearCuteId.requestFocus()
                    (binding as FragmentResourcePreviewIdCardBinding).tvPreviewUserBackpackWearCuteId.isSelected = true
                    (binding as FragmentResourcePreviewIdCardBinding).previewIcCard.loadResourceImage(R.mipmap.ic_user_backpack_cute_id)
                }
            }
        }
    }
}
