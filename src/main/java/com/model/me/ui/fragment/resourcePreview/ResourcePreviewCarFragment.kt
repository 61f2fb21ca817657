/*
 * Shows a looping preview of the ride resource held in the activity-scoped mall view model. It
 * picks SVGA or MP4 playback and, for car entries, a custom resource loader. createBinding builds
 * the binding by hand. initView ties observing the view model to the player view being attached to
 * or detached from a window. initListener forwards clicks on the root view with code 27.
 */
package com.model.me.ui.fragment.resourcePreview

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import carloader.CpCarLoader
import carloader.DefaultCarLoader
import com.base.common.base.base.BaseFragment
import com.base.common.channel.ChannelClickListener as ActionClickListener
import com.base.common.utils.isSvga
import com.base.common.utils.resolveUrl
import com.base.common.widget.playresource.ChatAnimTypeEnum
import com.base.common.widget.playresource.Mp4SvgaResourcePlayView
import com.base.common.widget.playresource.ChatPlayResourceData as PlayResource
import com.cheers.samer.R
import com.model.me.ui.viewmodel.MallInfoViewModel as MallViewModel
import databinding.FragmentResourcePreviewCarBinding
import sadvswpzmer.IFetchResource as ResourceLoader
import androidx.viewbinding.ViewBinding as BaseBinding
import views.ViewFinder
class ResourcePreviewCarFragment: BaseFragment<BaseBinding>() {

    private val viewModel: MallViewModel by activityViewModels()

    override fun createBinding(inflater: LayoutInflater): BaseBinding {
        val view = inflater.inflate(R.layout.fragment_resource_preview_car, null, false)
        // If the layout has no previewRides child, this throws at once, and the message names the
        // missing resource id.
        val previewRides = ViewFinder.findChildViewById(R.id.previewRides, view) as Mp4SvgaResourcePlayView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.previewRides))
        // The cast assumes the layout's root is a ConstraintLayout; any other root type fails with
        // a ClassCastException.
        return FragmentResourcePreviewCarBinding(view as ConstraintLayout, previewRides)
    }

    override fun initView() {
        // The ride is observed only while previewRides is attached to a window. Detaching clears
        // the player's queue, so each attach observes again and queues the current ride once.
        val listener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                viewModel.mallInfo.observe(viewLifecycleOwner) {
                    // A null mall info is skipped, so whatever the player already queued keeps
                    // playing.
                    it ?: return@observe
                    (binding as FragmentResourcePreviewCarBinding).previewRides.setPlayLoop(Int.MAX_VALUE)

                    // SVGA detection is checked first. Otherwise the type string is compared
                    // case-insensitively, so "mp4" or "Mp4" gives MP4, and null or any other value
                    // gives NONE.
                    val type = if (it.resourceType.isSvga)
                        ChatAnimTypeEnum.SVGA
                    else when (it.resourceType?.uppercase()) {
                        "MP4"  -> ChatAnimTypeEnum.MP4
                        else -> ChatAnimTypeEnum.NONE
                    }
                    // Loader choice: a carBean wins and gets a CpCarLoader. With no carBean but
                    // cpCar true, DefaultCarLoader is used. In every other case the loader stays
                    // null.
                    var customLoader: ResourceLoader? = null
                    if (it.carBean != null) {
                        it.carBean?.let { car ->
                            customLoader = CpCarLoader(car, requireActivity())
                        }
                    } else if (it.cpCar == true) {
                        customLoader = DefaultCarLoader(requireActivity())
                    }
                    (binding as FragmentResourcePreviewCarBinding).previewRides.enqueue(
                        PlayResource(
                            it.resourceUrl.resolveUrl(),
                            type,
                            customLoader
                        )
                    )
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                // Once the view is destroyed its lifecycle has removed the observer already.
                viewLifecycleOwnerLiveData.value?.let { viewModel.mallInfo.removeObservers(it) }
            }
        }
        (binding as FragmentResourcePreviewCarBinding).previewRides.addOnAttachStateChangeListener(listener)
    }

    /**
     * Left empty because the view model is observed from initView, tied to attach events.
     */
    override fun initData() { }

    /**
     * The whole root view is the click target, and it is handed to the shared click listener with
     * action code 27.
     */
    override fun initListener() {
        (binding as FragmentResourcePreviewCarBinding).rootView.setOnClickListener(ActionClickListener(this, 27))
    }
}
